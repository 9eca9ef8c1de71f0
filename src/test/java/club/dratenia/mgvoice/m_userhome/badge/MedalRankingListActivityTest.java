/*
 * Serves /medal/ranks from a LocalServer, building a ranked list whose names depend on rank_type,
 * then opens the ranking page by its route and checks the quarter and history fragments. The top
 * three entries fill the top places, so only the rest become RecyclerView rows: five names leave
 * two rows and four names leave one. setUp starts the server and logs in user 1001, and the
 * helpers rows and text read the fragments' attached list children.
 */
package club.dratenia.mgvoice.m_userhome.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A logged-in user opens the medal ranking: the first three stand on top, the rest are listed by rank;
// the history tab asks for the all-time ranking, and a row opens that user's profile.
@RunWith(AppTestRunner.class)
public class MedalRankingListActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            if (!request.path.equals("/medal/ranks")) {
                return null;
            }
            StringBuilder list = new StringBuilder();
            // A query with rank_type=2 gets the four-name history list; any other query gets the
            // five-name list.
            String[] names = request.query.contains("rank_type=2")
                    ? new String[] {"Omar", "Huda", "Sami", "Lina"}
                    : new String[] {"Rami", "Sara", "Nour", "Ziad", "Maya"};
            // Each entry gets rank i + 1 and user id 2100 + i, so Lina at index 3 has rank 4 and
            // id 2103.
            for (int i = 0; i < names.length; i++) {
                list.append(i == 0 ? "" : ",").append("{\"rank\":").append(i + 1)
                        .append(",\"user\":{\"id\":\"").append(2100 + i).append("\",\"nick\":\"").append(names[i]).append("\"}}");
            }
            return "{\"err\":0,\"data\":{\"time\":\"Spring season\",\"rule\":\"Rules\",\"rank_list\":[" + list + "]}}";
        });
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRankingShowsTheTopThreeAndListsTheRest() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/medal_ranking_list").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MedalRankingListActivity.class.getName(), intent.getComponent().getClassName());
        MedalRankingListActivity activity = Robolectric.buildActivity(MedalRankingListActivity.class, intent).setup().visible().get();

        MedalRankingListFragment quarter = activity.getQuarterFragment();
        // Two rows means ranks 4 and 5, after Rami, Sara and Nour took the top places.
        waitFor(() -> rows(quarter).getChildCount() == 2);
        // The request log is the failure message, showing what was asked if rank_type=1 never went
        // out.
        assertTrue(server.requests.toString(), server.requests.contains("GET /medal/ranks?rank_type=1"));
        assertEquals("Rami", quarter.getBinding().tvTop1Name.getText().toString());
        assertEquals("Nour", quarter.getBinding().tvTop3Name.getText().toString());
        // The first row's number is its rank, 4, as set by the server's rank field.
        assertEquals("4", text(rows(quarter), 0, R.id.tv_num));
        assertEquals("Ziad", text(rows(quarter), 0, R.id.tv_name));
        assertEquals("Maya", text(rows(quarter), 1, R.id.tv_name));

        activity.getHistoryTab().performClick();
        MedalRankingListFragment history = activity.getHistoryFragment();
        // The history binding may still be null right after the tab click, so the wait checks it
        // before reading rows.
        waitFor(() -> history.getBinding() != null && rows(history).getChildCount() == 1);
        assertTrue(server.requests.toString(), server.requests.contains("GET /medal/ranks?rank_type=2"));
        assertEquals("Omar", history.getBinding().tvTop1Name.getText().toString());
        assertEquals("Lina", text(rows(history), 0, R.id.tv_name));

        // The only history row is Lina, rank 4, whose user id is 2103 as built in setUp.
        rows(history).getChildAt(0).performClick();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent profile = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2103", profile.getStringExtra("userId"));
    }

    private static RecyclerView rows(MedalRankingListFragment fragment) {
        return fragment.getBinding().rvRankingList.getRecyclerView();
    }

    /**
     * Reads the given view's text in the row-th attached child; a missing row or view throws and
     * fails the test.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
