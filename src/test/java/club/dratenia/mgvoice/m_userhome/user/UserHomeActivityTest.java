package club.dratenia.mgvoice.m_userhome.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.common.fragment.BuildType;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowLooper;

import storage.KeyValueStore;

// A logged-in user opens another user's profile by its route; the page shows what the server returns.
@RunWith(AppTestRunner.class)
public class UserHomeActivityTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String body;
            if (path.equals("/user/2002")) {
                body = "{\"err\":0,\"data\":{\"id\":\"2002\",\"nick\":\"Layla\",\"sex\":\"F\",\"age\":24,"
                        + "\"intl_country\":\"Jordan\",\"introduction\":\"Singing at night\","
                        + "\"follow_count\":12,\"fan_count\":345,\"visit_count\":6,"
                        + "\"relation\":{\"is_follow\":false}}}";
            } else if (path.equals("/relation/2002/follow")) {
                body = "{\"err\":0,\"data\":{\"relation\":{\"rel_uid\":\"2002\",\"is_follow\":true},\"im_is_ok\":true}}";
            } else {
                body = "{\"err\":0,\"data\":{}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        // The environment switch's way: the host stored under the build type's key and made current.
        String host = "http://localhost:" + server.getAddress().getPort();
        int buildType = BuildType.getBuildType();
        KeyValueStore.getInstance("").putString(buildType == 1 || buildType == 2 ? "key_test_environment" : "key_online_host", host);
        SharedState.currentUrl = host;

        User me = new User();
        me.id = "1001";
        me.name = "Me";
        me.token = "token-1001";
        UserCenterManager.set(me);
        waitFor(UserCenterManager::isLogin);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void anotherUsersProfileShowsWhatTheServerReturns() {
        UserHomeActivity activity = openProfile("2002");

        assertTrue(requests.toString(), requests.contains("GET /user/2002?with_badges=1"));
        assertEquals("Layla", activity.binding.userHomeName.getText().toString());
        assertEquals("Jordan", activity.binding.userHomeLocation.getText().toString());
        assertEquals("Singing at night", activity.binding.userHomeDesc.getText().toString());
        assertEquals("345", activity.binding.iProfileRelation.fansCount.getText().toString());
        // Another user's page offers the message and follow buttons.
        assertEquals(View.VISIBLE, activity.binding.bottomOperateContainer.getVisibility());
    }

    @Test
    public void followingFromTheProfileTurnsTheButtonToFollowing() {
        UserHomeActivity activity = openProfile("2002");
        assertEquals(activity.getString(R.string.follow),
                activity.binding.userhomeItemFollowLayout.visitorOperationsFollowText.getText().toString());

        activity.binding.userhomeItemFollowLayout.visitorOperationsFollow.performClick();
        waitFor(() -> activity.getString(R.string.followed).contentEquals(
                activity.binding.userhomeItemFollowLayout.visitorOperationsFollowText.getText()));

        assertTrue(requests.toString(), requests.contains("POST /relation/2002/follow"));
        assertTrue(activity.userHomeInfo.getRelation().is_follow);
    }

    @Test
    public void aProfileSeenBeforeShowsAtOnceFromTheCache() {
        openProfile("2002").finish();
        server.stop(0);

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/home_page").withString("userId", "2002").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        UserHomeActivity again = Robolectric.buildActivity(UserHomeActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("Layla", again.binding.userHomeName.getText().toString());
        assertEquals("Jordan", again.binding.userHomeLocation.getText().toString());
    }

    // Opens the profile the way the app's lists do: the route with the user's id.
    private UserHomeActivity openProfile(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/home_page").withString("userId", userId).navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), intent.getComponent().getClassName());

        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        assertEquals(userId, activity.userId);
        waitFor(() -> activity.userHomeInfo != null && activity.binding.userHomeName.getText().length() > 0);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
