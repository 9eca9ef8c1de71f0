/*
 * Tests the Events page under the home screen's discover tab against a local server. There the
 * conf lists only the event tab, the user's own list has one coming party and two ended ones, and
 * the public party list is empty. openEvents logs in, follows the /home/tab route with tab set to
 * discover, builds MainActivity from the started intent and keeps its controller in home, then
 * polls for the attached EventFragment and returns its list. One test taps a card's host avatar
 * and expects the host's page; the other expects the ended rows to have zero height until the
 * "more" row is tapped. tearDown winds the activity down before stopping the server.
 */
package club.dratenia.mgvoice.m_discover.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;
import static club.dratenia.mgvoice.TestSupport.row;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

// Discover › Events lists the user's own activities: a card's host avatar opens the host's page, and the
// ended ones, collapsed under the upcoming one, open from the "more" row.
@RunWith(AppTestRunner.class)
public class EventCardsTest {

    private LocalServer server;
    /**
     * Kept so tearDown can pause, stop and destroy the activity that openEvents built; it stays
     * null if openEvents never ran.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void startServer() throws Exception {
        // /party/list/my returns one coming party, p1, and two ended ones, p2 and p3, all created
        // by u7. /party/list returns an empty page with has_more false, and other paths get null.
        server = new LocalServer(request -> request.path.equals("/discover/conf")
                ? "{\"err\":0,\"data\":{\"tabs\":[{\"title\":\"Events\",\"page\":\"event\"}]}}"
                : request.path.equals("/party/list/my") ? "{\"err\":0,\"data\":{"
                + "\"coming\":[{\"id\":\"p1\",\"room_id\":\"r1\",\"creator_id\":\"u7\",\"title\":\"Quiz night\",\"status\":1}],"
                + "\"ending\":[{\"id\":\"p2\",\"room_id\":\"r2\",\"creator_id\":\"u7\",\"title\":\"Old quiz\"},"
                + "{\"id\":\"p3\",\"room_id\":\"r3\",\"creator_id\":\"u7\",\"title\":\"Older quiz\"}]}}"
                : request.path.equals("/party/list") ? "{\"err\":0,\"data\":{\"objects\":[],\"has_more\":false}}"
                : null);
        useThisApplicationInARouter();
    }

    @After
    public void stopServer() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void hostAvatarOpensTheHostsPage() {
        RecyclerView list = openEvents();
        View card = row(waitForView(list, "Quiz night"));
        card.findViewById(R.id.subscribe_host_avatar).performClick();

        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), page.getComponent().getClassName());
        // The card's creator_id, u7, is expected as the userId extra of the user home page.
        assertEquals("u7", page.getStringExtra("userId"));
    }

    @Test
    public void moreRowOpensTheEndedActivities() {
        RecyclerView list = openEvents();
        // The "more" row is found by its string resource, so the test follows the app's own
        // wording.
        View more = waitForView(list, RuntimeEnvironment.getApplication().getString(R.string.activity_show_ended));
        View ended = row(waitForView(list, "Old quiz"));
        // Before expanding, the ended party's row exists but is collapsed to zero height.
        assertEquals(0, ended.getHeight());

        more.performClick();
        // Expansion is expected to remove every EventShrink item from the adapter's data.
        waitFor(() -> ((EventAdapter) list.getAdapter()).getData().stream().noneMatch(i -> i instanceof EventItem.EventShrink));
        View shown = row(waitForView(list, "Old quiz"));
        // Each poll measures and lays out the list at 1080×1920 again, so the row heights reflect
        // the expanded data before both ended rows are checked for a non-zero height.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return row(waitForView(list, "Older quiz")).getHeight() > 0 && shown.getHeight() > 0;
        });
    }

    // The home's discover tab, whose one page is Events; returns the page's list
    private RecyclerView openEvents() {
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));
        // The tab extra opens the home screen already on the discover tab, so no tab click is
        // needed.
        RouteHelper.buildPostcard("/home/tab").withString("tab", "discover").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        home = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        EventFragment[] page = new EventFragment[1];
        waitFor(() -> {
            Fragment tab = home.get().getSupportFragmentManager().findFragmentByTag("discover");
            if (tab != null && tab.isAdded()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    // Only an EventFragment with a created view is taken, because the list is read
                    // from that view.
                    if (f instanceof EventFragment && f.getView() != null) page[0] = (EventFragment) f;
                }
            }
            return page[0] != null;
        });
        return ((RefreshRecyclerView) page[0].requireView().findViewById(R.id.refresh_layout)).getRecyclerView();
    }
}
