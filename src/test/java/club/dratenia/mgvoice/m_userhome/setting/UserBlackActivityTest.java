/*
 * Tests the block list page from its route. The local server answers only the list for user 1001,
 * the same id that is logged in, with two users. The test waits for both rows and taps the first
 * row's unblock control. It confirms in the ConfirmDialog that dialog finds, then checks that the
 * adapter data shrank and that the unblock request named the first user's id.
 */
package club.dratenia.mgvoice.m_userhome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A logged-in user opens the black list from the settings, sees the users they blocked and unblocks one.
@RunWith(AppTestRunner.class)
public class UserBlackActivityTest {

    private LocalServer server;
    private List<String> requests;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            // The path carries the logged-in user's id 1001; any other list path gets null.
            if (request.path.equals("/relation/list/1001/black")) {
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                        + "{\"id\":\"2101\",\"nick\":\"Rami\",\"sex\":\"M\"},"
                        + "{\"id\":\"2102\",\"nick\":\"Sara\",\"sex\":\"F\"}]}}";
            }
            return null;
        });
        requests = server.requests;

        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unblockingAUserTakesThemOffTheList() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/black_list").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserBlackActivity.class.getName(), intent.getComponent().getClassName());
        UserBlackActivity activity = Robolectric.buildActivity(UserBlackActivity.class, intent).setup().visible().get();

        // The list sits inside the refresh layout, so it is looked up through that layout.
        RecyclerView list = activity.findViewById(R.id.refresh_layout).findViewById(R.id.recycler_view);
        // Waits until the second row is bound with its name view, so both names can be read.
        waitFor(() -> list.getChildCount() >= 2 && list.getChildAt(1).findViewById(R.id.name_view) != null);
        assertTrue(requests.toString(), requests.contains("GET /relation/list/1001/black?page=1&count=20"));
        assertEquals("Rami", name(list, 0));
        assertEquals("Sara", name(list, 1));

        // The control on Rami's row, whose id is 2101.
        list.getChildAt(0).findViewById(R.id.black_view).performClick();
        // The dialog must be added and have created its view before its OK button can be found.
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        dialog(activity).getView().findViewById(R.id.fl_common_ok).performClick();

        // One of the two entries is removed; the one left must be Sara.
        waitFor(() -> activity.getAdapter().getData().size() == 1);
        // The unblock request names 2101, the tapped row's user.
        assertTrue(requests.toString(), requests.contains("POST /relation/2101/unblack"));
        assertEquals("Sara", activity.getAdapter().getData().get(0).name);
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.name_view)).getText().toString();
    }

    private static ConfirmDialog dialog(UserBlackActivity activity) {
        // Returns the first ConfirmDialog in the fragment list, or null while none is added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                return (ConfirmDialog) f;
            }
        }
        return null;
    }
}
