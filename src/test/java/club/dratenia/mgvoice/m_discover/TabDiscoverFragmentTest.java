/*
 * Exercises the home screen's discover tab against a local server that answers /discover/conf with
 * the tab list held in conf and /banner/8 with two banners. Each test logs in and opens
 * MainActivity through the /home/tab route using openHome, and then either clicks the discover tab
 * or sends a route that selects it. activityPage polls for the tab's ActivityFragment once it has
 * a view. The tests cover, in turn, listing and tapping a banner, a banner with no deeplink, a
 * failed conf that falls back to default tabs, a tab for an unknown page, and a main looper that
 * must reach idle while the tab loads.
 */
package club.dratenia.mgvoice.m_discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.BannerItem;
import club.dratenia.mgvoice.m_discover.activity.ActivityFragment;
import club.dratenia.mgvoice.web.SimpleWebActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

// The discover tab: its tabs come from /discover/conf, the activity page lists the banners of /banner/8,
// and a tap on one opens its deeplink.
@RunWith(AppTestRunner.class)
public class TabDiscoverFragmentTest {

    private LocalServer server;
    /**
     * Volatile because a test may replace the body before opening the home screen, while the
     * server's answering lambda reads it on its own thread. The default body gives two tabs,
     * activity and event.
     */
    private volatile String conf = "{\"err\":0,\"data\":{\"tabs\":[{\"title\":\"Activities\",\"page\":\"activity\"},{\"title\":\"Events\",\"page\":\"event\"}]}}";

    @Before
    public void startServer() throws Exception {
        // The first banner (id 11) has a web deeplink whose url parameter is percent-encoded, and
        // the second (id 12) links to a room; every other path gets null.
        server = new LocalServer(request -> request.path.equals("/discover/conf") ? conf
                : request.path.equals("/banner/8")
                ? "{\"err\":0,\"data\":{\"banners\":[{\"id\":11,\"title\":\"Spring\",\"pic_url\":\"https://cdn.example.com/a.png\","
                + "\"deeplink\":\"msalam:///home/web?url=https%3A%2F%2Fh5.example.com%2Fspring\"},"
                + "{\"id\":12,\"title\":\"Summer\",\"pic_url\":\"https://cdn.example.com/b.png\",\"deeplink\":\"msalam:///room/room?room_id=r9\"}]}}"
                : null);
        // A device has one Application; Robolectric makes one per test but keeps ARouter's statics,
        // so a link opened without a context (a banner's) goes through this test's.
        useThisApplicationInARouter();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void discoverTabListsTheActivityBannersAndATapOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = openHome().get();
        main.tabController().findViewWithTag("discover").performClick();
        // The tab is ready once its activity page is attached and holds both banners from
        // /banner/8.
        waitFor(() -> activityPage(main) != null && activityPage(main).getActivityAdapter().getData().size() == 2);
        TabDiscoverFragment discover = (TabDiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("discover");
        assertTrue(discover.isVisible());
        // Tab titles come from the conf body, so the first tab reads the server's title.
        TextView firstTab = discover.getBinding().tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text_id);
        assertEquals("Activities", firstTab.getText().toString());
        RecyclerView list = activityPage(main).refreshRecyclerView.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);

        // Tapping the first banner's row follows its deeplink: the route is expected to start
        // SimpleWebActivity with the decoded url parameter as its url extra.
        list.getChildAt(0).performClick();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent web = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example.com/spring", web.getStringExtra("url"));
        // The click is reported with the banner's id and the discover position, 8
        waitFor(() -> server.bodies("POST /click_event").stream().anyMatch(c -> c.contains("\"banner_click\"")));
        // The collected click bodies become the failure message if no body carries the expected
        // bid and btp.
        List<String> clicks = server.bodies("POST /click_event");
        assertTrue(clicks.toString(), clicks.stream().anyMatch(c -> c.contains("\"bid\":11,\"btp\":8")));
    }

    // A banner without a deeplink opens nothing on a tap; the tap is still reported
    @Test
    public void aTapOnABannerWithoutALinkOpensNothing() {
        MainActivity main = openHome().get();
        main.tabController().findViewWithTag("discover").performClick();
        waitFor(() -> activityPage(main) != null && activityPage(main).getActivityAdapter().getData().size() == 2);
        ((BannerItem) activityPage(main).getActivityAdapter().getData().get(0)).setDeeplink(null);
        RecyclerView list = activityPage(main).refreshRecyclerView.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);

        list.getChildAt(0).performClick();
        // Waiting for the click report first gives the click's handling time to start an activity
        // if it were going to; only then is it checked that none was started.
        waitFor(() -> server.bodies("POST /click_event").stream().anyMatch(c -> c.contains("\"bid\":11,\"btp\":8")));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void withoutTheServersTabsTheDefaultsShowAndTheRouteOpensTheRequestedPage() {
        // A non-zero err stands for a failed conf; the tab is then expected to show its own two
        // default tabs, whose second title is "Event" rather than the server's "Events".
        conf = "{\"err\":500,\"msg\":\"busy\"}";
        ActivityController<MainActivity> home = openHome();
        // A link to the discover tab's event page reaches the home screen already open
        RouteHelper.buildPostcard("/home/tab").withString("tab", "discover").withString("page", "event").navigation(RuntimeEnvironment.getApplication());
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // newIntent hands the route's intent to the already created activity instead of building a
        // second one.
        home.newIntent(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MainActivity main = home.get();
        waitFor(() -> activityPage(main) != null);
        TabDiscoverFragment discover = (TabDiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("discover");
        assertTrue(discover.isVisible());
        // The page extra "event" must select the second tab (index 1) of the defaults.
        waitFor(() -> discover.getBinding().viewPager.getCurrentItem() == 1);
        TextView second = discover.getBinding().tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_text_id);
        assertEquals("Event", second.getText().toString());
        assertEquals(2, discover.getBinding().tabLayout.getTabCount());
    }

    // A tab of a page that this version doesn't have is left out, so each title stays over its own page
    @Test
    public void aTabOfAnUnknownPageIsLeftOut() {
        // "ranking" is placed first, so the test fails if that tab is kept and pushes "Activities"
        // out of the first slot; only the two known pages should remain.
        conf = "{\"err\":0,\"data\":{\"tabs\":[{\"title\":\"Ranking\",\"page\":\"ranking\"},"
                + "{\"title\":\"Activities\",\"page\":\"activity\"},{\"title\":\"Events\",\"page\":\"event\"}]}}";
        MainActivity main = openHome().get();
        main.tabController().findViewWithTag("discover").performClick();
        waitFor(() -> activityPage(main) != null);
        TabDiscoverFragment discover = (TabDiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("discover");

        assertEquals(2, discover.getBinding().tabLayout.getTabCount());
        TextView firstTab = discover.getBinding().tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text_id);
        assertEquals("Activities", firstTab.getText().toString());
    }

    // While the tab's pages load and the activity page pulls its header in for the first refresh, the main
    // thread idles between frames: nothing posts itself again at once
    @Test
    public void mainThreadIdlesWhileTheTabLoads() {
        MainActivity main = openHome().get();
        main.tabController().findViewWithTag("discover").performClick();
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Each poll runs up to 1000 main looper tasks. If the looper is still busy after that
        // many, some task keeps reposting itself, and the assertion fails instead of the wait
        // spinning.
        waitFor(() -> {
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            assertTrue(looper.isIdle());
            return activityPage(main) != null && activityPage(main).getActivityAdapter().getData().size() == 2;
        });
    }

    // A logged-in user's home, opened by its route as the start opens it
    private ActivityController<MainActivity> openHome() {
        // Logs in before routing, so the home screen opens as it does for a logged-in user; the
        // controller is returned so a test can deliver a later intent to the same activity.
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));
        RouteHelper.buildPostcard("/home/tab").navigation(app);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so later peeks in a test see only
        // activities started after the home screen.
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

    /**
     * Returns null until the discover tab is added and its ActivityFragment has created its view,
     * so callers poll it through waitFor.
     */
    private static ActivityFragment activityPage(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("discover");
        if (tab == null || !tab.isAdded()) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ActivityFragment && f.getView() != null) {
                return (ActivityFragment) f;
            }
        }
        return null;
    }
}
