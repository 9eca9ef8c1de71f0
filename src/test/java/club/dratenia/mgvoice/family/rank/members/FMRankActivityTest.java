/*
 * Opens the family member rank page through its route and checks the daily tab against a local
 * server that returns four stars in falling charm. The first three are expected in the three
 * podium views, and the fourth is expected as the single item left in the rank adapter and as the
 * first row of its list. dayPage finds the daily fragment among the child fragments of the
 * activity's fragments, and name reads a podium view's name text. waitFor retries until the
 * fragment exists, its data holds one item, and the list has laid out a row.
 */
package club.dratenia.mgvoice.family.rank.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TopRankView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The family member rank page, as the family home's rank entry opens it: the day's first three members stand on
// the podium, the rest follow in the list.
@RunWith(AppTestRunner.class)
public class FMRankActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Only the daily star path is answered: four stars with charm 900, 700, 500 and 300 as
        // strings, and has_more false, so there is no further page to load.
        server = new LocalServer(request -> request.path.equals("/family/star/daily")
                ? "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":[" + star("2001", "Layla", "900") + ","
                + star("2002", "Karim", "700") + "," + star("2003", "Nour", "500") + "," + star("2004", "Sami", "300") + "]}}"
                : null);
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFirstThreeStandOnThePodium() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/family/member_rank_page").withString("family_id", "f88").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        FMRankActivity page = Robolectric.buildActivity(FMRankActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().visible().get();

        // A one-slot array lets the waitFor lambda keep the fragment it found, because a lambda
        // may only capture effectively final locals.
        FamilyMemberRankFragment[] day = new FamilyMemberRankFragment[1];
        // Size 1, not 4: the page is expected to move the first three stars to the podium, leaving
        // only the fourth in the rank adapter.
        waitFor(() -> (day[0] = dayPage(page)) != null && day[0].getRankAdapter().getData().size() == 1);
        // The family_id given to the route must reach the daily request's query string.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /family/star/daily?") && r.contains("family_id=f88")));
        assertEquals("Layla", name(day[0].binding.itemTopRankView1));
        assertEquals("Karim", name(day[0].binding.itemTopRankView2));
        assertEquals("Nour", name(day[0].binding.itemTopRankView3));
        // The third podium slot must be visible when a third star exists.
        assertEquals(View.VISIBLE, day[0].binding.itemTopRankView3.getVisibility());
        // the fourth follows in the list, in its member row
        RecyclerView list = day[0].binding.rvFamilyMemberRank.getRecyclerView();
        // Rows appear only after the RecyclerView lays out, so the test waits for the first child
        // before reading its name.
        waitFor(() -> list.getChildCount() >= 1);
        assertEquals("Sami", ((TextView) list.getChildAt(0).findViewById(R.id.rank_list_name_id)).getText().toString());
    }

    /**
     * Builds one star entry with the user's id and nick, the charm as a JSON string, and the
     * member record of family f88.
     */
    private static String star(String id, String name, String charm) {
        return "{\"user\":{\"id\":\"" + id + "\",\"nick\":\"" + name + "\"},\"charm\":\"" + charm + "\","
                + "\"family_member\":{\"user_id\":\"" + id + "\",\"family_id\":\"f88\"}}";
    }

    private static String name(TopRankView view) {
        return view.getBinding().toprankNameId.getText().toString();
    }

    /**
     * Returns null until a FamilyMemberRankFragment whose baseUrl argument is the daily path is
     * attached under one of the activity's fragments, so waitFor keeps polling.
     */
    private static FamilyMemberRankFragment dayPage(FMRankActivity page) {
        for (Fragment parent : page.getSupportFragmentManager().getFragments()) {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (f instanceof FamilyMemberRankFragment && "/family/star/daily".equals(f.getArguments().getString("baseUrl"))) {
                    return (FamilyMemberRankFragment) f;
                }
            }
        }
        return null;
    }
}
