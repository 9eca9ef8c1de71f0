/*
 * Tests the fans list that a user page opens for another user, against a local server that answers
 * only the fans-list path of user 2002. setUp sends the router through this test's Application and
 * logs in as 1001, so 2002 is someone else. The first test starts the page with
 * navigateToFansOrFollow and builds the activity from the intent the Application queued. It then
 * checks the request and the names in the list, and that tapping a row starts that user's profile.
 * The second test recreates the activity and counts the fans fragments.
 */
package club.dratenia.mgvoice.m_userhome.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.FansOrFollowFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A user page's fans entry opens the fans list of that user, which lists the users the server gives; a tap opens one's page.
@RunWith(AppTestRunner.class)
public class FollowOrFansActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The handler answers only the exact path for 2002's fans; its two objects, 3001 Nadia and
        // 3002 Karim, are what the first test expects at rows 0 and 1.
        server = new LocalServer(request -> request.path.equals("/relation/list/2002/fan")
                ? "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                + "{\"id\":\"3001\",\"nick\":\"Nadia\",\"gender\":2},"
                + "{\"id\":\"3002\",\"nick\":\"Karim\",\"gender\":1}]}}"
                : null);
        // The fans entry navigates without a context, so through this test's Application.
        useThisApplicationInARouter();
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFansPageListsTheUsersFansAndATapOpensTheirPage() {
        Application app = RuntimeEnvironment.getApplication();
        UserHomeActivity.Companion.navigateToFansOrFollow("2002", "go_fans_page");
        // peekNextStartedActivity only looks at the queued start; getNextStartedActivity on the
        // next line takes it off the queue.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(FollowOrFansActivity.class.getName(), intent.getComponent().getClassName());
        // visible() gives the RecyclerView a real layout, so its rows become child views that the
        // test can read and click.
        FollowOrFansActivity activity = Robolectric.buildActivity(FollowOrFansActivity.class, intent).setup().visible().get();

        // Takes the first fragment, so the fans fragment must be the only fragment or the first
        // one added.
        FansOrFollowFragment fans = (FansOrFollowFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fans.refreshRecyclerView.getRecyclerView();
        // Rows bind after the async answer, so this waits until the second row exists and has a
        // name view.
        waitFor(() -> list.getChildCount() >= 2 && list.getChildAt(1).findViewById(R.id.name) != null);
        // An exact string match: any change to the paging query, here page 1 with 20 items, fails
        // this check.
        assertTrue(server.requests.toString(), server.requests.contains("GET /relation/list/2002/fan?page=1&count=20"));
        assertEquals("Nadia", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Karim", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // Row 1 is Karim, so the started profile must carry 3002.
        list.getChildAt(1).performClick();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3002", page.getStringExtra("userId"));
    }

    // A recreated fans page (the phone turned) keeps one fans list.
    @Test
    public void aRecreatedFansPageKeepsOneList() {
        Application app = RuntimeEnvironment.getApplication();
        UserHomeActivity.Companion.navigateToFansOrFollow("2002", "go_fans_page");
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        // recreate() destroys the activity and builds it again, as a rotation does; a page that
        // added its fragment again on each creation would hold two.
        FollowOrFansActivity activity = Robolectric.buildActivity(FollowOrFansActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().recreate().get();

        // Only FansOrFollowFragment instances are counted, so other fragments the page holds do
        // not affect the result.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FansOrFollowFragment).count());
    }
}
