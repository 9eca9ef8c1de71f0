package club.dratenia.mgvoice.m_discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_discover.activity.ActivityFragment;
import club.dratenia.mgvoice.web.SimpleWebActivity;
import storage.KeyValueStore;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

// The discover tab: its tabs come from /discover/conf, the activity page lists the banners of /banner/8,
// and a tap on one opens its deeplink.
@RunWith(AppTestRunner.class)
public class TabDiscoverFragmentTest {

    private HttpServer server;
    private final List<String> clicks = new CopyOnWriteArrayList<>();
    private volatile String conf = "{\"err\":0,\"data\":{\"tabs\":[{\"title\":\"Activities\",\"page\":\"activity\"},{\"title\":\"Events\",\"page\":\"event\"}]}}";

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/click_event")) {
                clicks.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            String body = path.equals("/discover/conf") ? conf
                    : path.equals("/banner/8")
                    ? "{\"err\":0,\"data\":{\"banners\":[{\"id\":11,\"title\":\"Spring\",\"pic_url\":\"https://cdn.example.com/a.png\","
                    + "\"deeplink\":\"msalam:///home/web?url=https%3A%2F%2Fh5.example.com%2Fspring\"},"
                    + "{\"id\":12,\"title\":\"Summer\",\"pic_url\":\"https://cdn.example.com/b.png\",\"deeplink\":\"msalam:///room/room?room_id=r9\"}]}}"
                    : "{\"err\":0,\"data\":{}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        KeyValueStore.getInstance("").putString("key_online_host",
                "http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + server.getAddress().getPort());
        SharedState.currentUrl = null;
        // A device has one Application; Robolectric makes one per test but keeps ARouter's statics,
        // so a link opened without a context (a banner's) goes through this test's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void discoverTabListsTheActivityBannersAndATapOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = openHome().get();
        main.tabController().findViewWithTag("discover").performClick();
        waitFor(() -> activityPage(main) != null && activityPage(main).getActivityAdapter().getData().size() == 2);
        TabDiscoverFragment discover = (TabDiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("discover");
        assertTrue(discover.isVisible());
        TextView firstTab = discover.getBinding().tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text_id);
        assertEquals("Activities", firstTab.getText().toString());
        RecyclerView list = activityPage(main).refreshRecyclerView.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);

        list.getChildAt(0).performClick();
        Intent web = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example.com/spring", web.getStringExtra("url"));
        // The click is reported with the banner's id and the discover position, 8
        waitFor(() -> clicks.stream().anyMatch(c -> c.contains("\"banner_click\"")));
        assertTrue(clicks.toString(), clicks.stream().anyMatch(c -> c.contains("\"bid\":11,\"btp\":8")));
    }

    @Test
    public void withoutTheServersTabsTheDefaultsShowAndTheRouteOpensTheRequestedPage() {
        conf = "{\"err\":500,\"msg\":\"busy\"}";
        ActivityController<MainActivity> home = openHome();
        // A link to the discover tab's event page reaches the home screen already open
        RouteHelper.buildPostcard("/home/tab").withString("tab", "discover").withString("page", "event").navigation(RuntimeEnvironment.getApplication());
        home.newIntent(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MainActivity main = home.get();
        waitFor(() -> activityPage(main) != null);
        TabDiscoverFragment discover = (TabDiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("discover");
        assertTrue(discover.isVisible());
        waitFor(() -> discover.getBinding().viewPager.getCurrentItem() == 1);
        TextView second = discover.getBinding().tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_text_id);
        assertEquals("Event", second.getText().toString());
        assertEquals(2, discover.getBinding().tabLayout.getTabCount());
    }

    // A logged-in user's home, opened by its route as the start opens it
    private ActivityController<MainActivity> openHome() {
        Application app = RuntimeEnvironment.getApplication();
        User me = new User();
        me.id = "u1";
        me.name = "Mona";
        me.token = "token-u1";
        UserCenterManager.set(me);
        waitFor(UserCenterManager::isLogin);
        RouteHelper.buildPostcard("/home/tab").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, started[0]).setup();
    }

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

    // Runs the main looper a frame at a time: the pull-to-refresh header animates by reposting itself
    // until its scroller's time is up, so an idle at a standing clock would never end.
    private static void waitFor(BooleanSupplier condition) {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            for (int i = 0; i < 100 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
