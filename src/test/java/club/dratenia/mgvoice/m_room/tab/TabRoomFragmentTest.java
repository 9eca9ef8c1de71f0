/*
 * Drives the home screen's room tab under Robolectric against a LocalServer whose handler answers
 * by request path and reads the fields firstPage, secondPage and aggrConfig, so a test can change
 * what is served before or while the home loads. openHome logs a user in, routes to /home/tab,
 * builds MainActivity from the captured intent and waits until the recommend page has a view. The
 * helpers recommend and row then find the recommend fragment and its list rows. Tests assert on
 * rows shown, intents started, the server's request log and view positions, while the country test
 * routes to its own activity without openHome.
 */
package club.dratenia.mgvoice.m_room.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.sign.SignManager;
import club.dratenia.mgvoice.m_room.recommend.CountryRoomActivity;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.web.SimpleWebActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The home room list: the room tab's recommend page shows the rooms /room/list/recommend lists, pages on at the
// list's end, and a tap on a room enters it.
@RunWith(AppTestRunner.class)
public class TabRoomFragmentTest {

    /**
     * Two room objects shared by the page bodies; r2, named Sunny Songs, is the row the tests wait
     * for and tap.
     */
    private static final String ROOMS = "{\"id\":\"r1\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\"},"
            + "{\"id\":\"r2\",\"nick\":\"Sunny Songs\",\"creator_id\":\"u3\"}";

    // The recommend list's pages by the page asked for
    private volatile String firstPage = "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":[" + ROOMS + "],\"extra\":{}}}";
    /**
     * Left null unless the paging test sets it, since only that test serves a list that asks for
     * page 2.
     */
    private volatile String secondPage;
    /**
     * Stays null until the config test fills it after the home has opened; the fields are volatile
     * because the handler may read them on the server's thread while the test writes them.
     */
    private volatile String aggrConfig;
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // /config/aggr gets aggrConfig, any path other than /room/list/recommend gets null, and
        // the recommend list gets secondPage when its query contains page=2, else firstPage;
        // String.valueOf turns a missing query into the text null, which falls to the first page
        // instead of throwing.
        server = new LocalServer(request -> request.path.equals("/config/aggr") ? aggrConfig
                : !request.path.equals("/room/list/recommend") ? null
                : String.valueOf(request.query).contains("page=2") ? secondPage : firstPage);
    }

    @After
    public void stopServer() {
        // startServer builds a new server before each test, so each one is stopped here after the
        // test ends.
        server.stop();
    }

    @Test
    public void homeListsTheServersRoomsAndATapEntersOne() {
        MainActivity main = openHome();
        // The recommend fragment is found through the room tab's child fragments; its refresh
        // layout wraps the RecyclerView whose children are the room rows.
        RecyclerView list = recommend(main).binding.refreshLayout.getRecyclerView();
        // Rows exist only after the first page's response is bound, so the test polls until r2's
        // row is attached.
        waitFor(() -> row(list, "Sunny Songs") != null);
        assertTrue(row(list, "Night Talk") != null);

        row(list, "Sunny Songs").performClick();
        // peek leaves the intent queued so getNextStartedActivity on the next line can take it.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent room = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        // The tapped row was Sunny Songs, so the started room must carry r2, the id of that row's
        // bean.
        assertEquals("r2", room.getStringExtra("room_id"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithoutRepeatingARoom() {
        // has_more true with next_page 2 and next_count 20 makes the list ask for more, and the
        // request check below looks for those values as page=2 and count=20.
        firstPage = "{\"err\":0,\"data\":{\"has_more\":true,\"next_page\":2,\"next_count\":20,\"objects\":[" + ROOMS + "]}}";
        // The second page repeats r2 and adds r3, so exactly three shown items prove the repeated
        // room was dropped.
        secondPage = "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                + "{\"id\":\"r2\",\"nick\":\"Sunny Songs\"},{\"id\":\"r3\",\"nick\":\"Late Jazz\"}]}}";
        MainActivity main = openHome();
        RecyclerView list = recommend(main).binding.refreshLayout.getRecyclerView();
        // The load-more footer fits on screen under the first page, so the next page is asked at once
        waitFor(() -> row(list, "Late Jazz") != null);

        // Each logged request starts with its method and path followed by the query, so this finds
        // the page-2 call with both paging values.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /room/list/recommend?") && r.contains("page=2") && r.contains("count=20")));
        // The adapter's data is read instead of rows, since rows hold only what is attached; three
        // items with r3 last means page 2 added r3 alone.
        List<Object> shown = recommend(main).getRoomAdapter().getData();
        assertEquals(3, shown.size());
        assertEquals("r3", ((BaseRoomBean) shown.get(2)).id);
    }

    // A link to the room tab's newest page reaches the open home (singleTask) while another tab shows
    @Test
    public void aLinkToAPageOfTheRoomTabTurnsTheOpenHomeToIt() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = openHome();
        // Moving to the me tab first means the link has to switch the selected tab back to room.
        main.tabController().findViewWithTag("me").performClick();
        // Navigating from the application context only records the started intent under
        // Robolectric, so the test captures it and delivers it itself.
        RouteHelper.buildPostcard("/home/tab").withString("tab", "room").withString("page", "new").navigation(app);
        Intent[] link = new Intent[1];
        waitFor(() -> (link[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        // Handing the captured intent to the running MainActivity stands in for the system
        // delivering it to a singleTask activity already open.
        main.onNewIntent(link[0]);

        TabRoomFragment room = (TabRoomFragment) main.getSupportFragmentManager().findFragmentByTag("room");
        // The wait also needs the room fragment visible again; page new is the pager's item 2.
        waitFor(() -> room.isVisible() && room.getBinding().tabRoomViewPager.getCurrentItem() == 2);
        assertEquals("room", main.tabController().getSelectedTab());
    }

    // The tab bar and its search icon sit above the pages, the sign-in float shows, and a row's count stands apart from its name
    @Test
    public void homeTabLaysItsBarAboveThePagesAndRowsApart() {
        MainActivity main = openHome();
        RecyclerView list = recommend(main).binding.refreshLayout.getRecyclerView();
        // A height above zero means the row has been measured and laid out, which the position
        // checks below rely on.
        waitFor(() -> row(list, "Sunny Songs") != null && row(list, "Sunny Songs").getHeight() > 0);
        TabRoomFragment room = (TabRoomFragment) main.getSupportFragmentManager().findFragmentByTag("room");

        View search = room.getBinding().tabRoomSearch;
        assertTrue(search.getWidth() > 0 && search.getHeight() > 0);
        // The toolbar's bottom at or above the pager's top means the bar does not overlap the
        // pages.
        assertTrue(room.getBinding().tabRoomToolbar.getBottom() <= room.getBinding().tabRoomViewPager.getTop());
        assertTrue(room.getBinding().signFloat.getWidth() > 0);
        View row = row(list, "Sunny Songs");
        View name = row.findViewById(R.id.item_room_text_name_id);
        View count = row.findViewById(R.id.item_room_text_hot_num_id);
        // Window coordinates put the name and count in one frame even if their parents differ; the
        // array is reused, so countLeft keeps the count's x before the name's call overwrites it.
        int[] at = new int[2];
        count.getLocationInWindow(at);
        int countLeft = at[0];
        name.getLocationInWindow(at);
        // The name's right edge must not pass the count's left edge; a zero name width would pass
        // trivially, so it is ruled out first.
        assertTrue(name.getWidth() > 0 && at[0] + name.getWidth() <= countLeft);
    }

    // A user who signed today, the next sign hours away, is still taken to the page the config links
    @Test
    public void configsLinkOpensWhileTheNextSignIsHoursAway() {
        Application app = RuntimeEnvironment.getApplication();
        openHome();
        // Seconds, matching the ts fields; next_sign_ts is 5 * 3600 = 18000 seconds later.
        long now = System.currentTimeMillis() / 1000;
        // The config says the user already signed today and carries a jump_frontend_page link to a
        // web page.
        aggrConfig = "{\"err\":0,\"data\":{\"sign\":{\"is_today_sign\":true,\"ts\":" + now + ",\"next_sign_ts\":" + (now + 5 * 3600)
                + "},\"jump_frontend_page\":\"msalam:///home/web?url=https%3A%2F%2Frecall.example\"}}";
        // Waits until SignManager reports it is not initialized before the sign coroutine is
        // started by hand.
        waitFor(() -> !SignManager.INSTANCE.isInitialized());
        SignManager.startSignCoroutine();
        try {
            Intent[] link = new Intent[1];
            waitFor(() -> (link[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
            // With no sign due, the config's link must still end in SimpleWebActivity.
            assertEquals(SimpleWebActivity.class.getName(), link[0].getComponent().getClassName());
        } finally {
            // AppContentHolder is a shared singleton, so its aggr config is cleared even when the
            // assertion fails, keeping this link out of later tests.
            AppContentHolder.INSTANCE.setAggrConfig(null);
        }
    }

    // A country with no rooms says so and offers a way to another room
    @Test
    public void anEmptyCountryListSaysSoAndOffersAnotherRoom() {
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));
        // As a tap on a country of the country list opens it
        ARouter.getInstance().build("/room/country_rooms").withString("countryName", "Oman").withString("shortCode", "OM").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        // Building from the captured intent keeps the countryName and shortCode extras the route
        // set.
        CountryRoomActivity country = Robolectric.buildActivity(CountryRoomActivity.class, started[0]).setup().visible().get();
        // The handler returns null for the country's path, and the empty-state texts are polled
        // for in the whole decor view.
        waitForView(country.getWindow().getDecorView(), "No rooms in this country yet");
        waitForView(country.getWindow().getDecorView(), "Go to another room");
    }

    /**
     * Logs u1 in, routes to /home/tab as the start does, builds MainActivity from the captured
     * intent and returns once the recommend fragment has a view.
     */
    private MainActivity openHome() {
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));

        // As the start does for a logged-in user
        RouteHelper.buildPostcard("/home/tab").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        // recommend gives null until the room tab is added, so this one check covers both the tab
        // and its recommend page being ready.
        waitFor(() -> recommend(main) != null && recommend(main).getView() != null);
        return main;
    }

    // The list row showing a room's name
    private static View row(RecyclerView list, String name) {
        // Only attached children are searched, so a row not yet bound or scrolled away gives null;
        // callers poll through waitFor for that reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.item_room_text_name_id);
            // Children without the name view are skipped, and contentEquals compares the
            // CharSequence text directly.
            if (nick != null && name.contentEquals(nick.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static TabRecommendRoomFragment recommend(MainActivity main) {
        // The main container holds the selected tab's fragment; anything but an added
        // TabRoomFragment gives null.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (!(tab instanceof TabRoomFragment) || !tab.isAdded()) {
            return null;
        }
        // Returns the first TabRecommendRoomFragment among the room tab's children, or null when
        // none is attached yet.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof TabRecommendRoomFragment) {
                return (TabRecommendRoomFragment) f;
            }
        }
        return null;
    }
}
