/*
 * Drives the app's start in Robolectric against a local server that answers the user's details and
 * the splash ad config. A logged-out start leads to the login choice. A logged-in start reaches
 * home, where the tabs can be switched. A cached ad shows until it is skipped or its countdown
 * ends, saved gift states are read back, and a push deep link opens a profile. Every logged-in
 * test goes through startLoggedIn, which must run before the splash is built: it seeds the stored
 * session, runs LoginInitializer and only then creates SplashActivity.
 */
package club.dratenia.mgvoice.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.UserInfo;
import club.dratenia.mgvoice.m_login.LoginSelectionActivity;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_login.startup.LoginInitializer;
import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;
import club.dratenia.mgvoice.m_userhome.MyProfileFragment;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;
import club.dratenia.mgvoice.push.fcm.PushResModel;

import app.common.context.JsonUtils;
import app.util3.ReceiveGiftRecorder;
import storage.KeyValueStore;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

// The start: AppApplication and its startup initializers, then the launcher screen.
@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loggedOutStartOpensTheLoginScreen() throws Exception {
        // A user another test logged in is logged out first (the session lives in a singleton).
        UserCenterManager.logout(RuntimeEnvironment.getApplication());
        // The test polls until the logout is seen rather than assuming it is done when logout
        // returns.
        waitFor(() -> !UserCenterManager.isLogin());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // after the wait still returns it.
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginSelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInStartShowsTheHomeTabsAndSwitchesThem() throws Exception {
        SplashActivity splash = startLoggedIn("{}", null);
        ShadowActivity shadowSplash = Shadows.shadowOf(splash);
        // The stored session holds the nick "M", and the server's /user/my/detail answers "Mona".
        // Waiting for "Mona" proves the details were fetched from the server, not just restored
        // from storage.
        waitFor(() -> shadowSplash.peekNextStartedActivity() != null && "Mona".equals(UserCenterManager.getName()));
        assertEquals("Mona", UserCenterManager.getName());
        Intent home = shadowSplash.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Robolectric only records the intent the splash started, so home is built by hand from
        // that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Idling the main looper runs the posted fragment work, so the default tab is attached
        // before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof TabRoomFragment);

        main.tabController().findViewWithTag("me").performClick();
        ShadowLooper.idleMainLooper();
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("me");
        assertTrue(me instanceof MyProfileFragment && me.isVisible());
        // The room tab is still in the fragment manager after the switch, only hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("room").isHidden());
        assertEquals("me", main.tabController().getSelectedTab());
    }

    @Test
    public void aPartnerOpensTheMeTab() throws Exception {
        SplashActivity splash = startLoggedIn("{}", null);
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null && "Mona".equals(UserCenterManager.getName()));
        // The user as the me tab's refresh keeps it, with a partner link.
        UserInfo partner = new UserInfo();
        partner.id = "1001";
        partner.token = "token-1001";
        partner.setPartner_link("https://example.com/bd");
        logInAs(partner);
        // Home is built only after logInAs has run, and the test checks no more than that the me
        // tab becomes visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
        main.tabController().findViewWithTag("me").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("me").isVisible());
    }

    @Test
    public void splashAdWithItsImageCachedShowsAndSkipGoesHome() throws Exception {
        // A 30-second ad does not end during the test, so only the skip tap can lead home. The
        // null check below proves nothing started while the ad shows.
        SplashActivity splash = startWithCachedAd(30);
        waitFor(() -> splash.getBinding().titleText.getVisibility() == View.VISIBLE);
        // The ad's view is the single child of the frame container.
        assertEquals(1, splash.getBinding().frameContainer.getChildCount());
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());

        splash.getBinding().titleText.performClick();
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void splashAdOfOneSecondGoesHomeWhenItsCountdownEnds() throws Exception {
        // With a one-second ad no tap is made, so the home intent can only come from the countdown
        // ending.
        SplashActivity splash = startWithCachedAd(1);
        waitFor(() -> splash.getBinding().titleText.getVisibility() == View.VISIBLE);

        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    // Gift states that an earlier run saved are read back at the start
    @Test
    public void startLoadsTheSavedGiftStates() throws Exception {
        // An empty cache means the later wait can only pass if the start reloads {"2002":true}
        // from storage.
        ReceiveGiftRecorder.cache = new HashMap<>();
        // commit() writes the preferences synchronously, so the value is there before the start
        // reads it.
        KeyValueStore.getInstance("receive_gift_data_file").getPrefs().edit().putString("receive_gift_data_states_key", "{\"2002\":true}").commit();
        startLoggedIn("{}", null);
        waitFor(() -> Boolean.TRUE.equals(ReceiveGiftRecorder.cache.get("2002")));
    }

    // A logged-in start whose one current ad, of this many seconds, has its image cached
    private SplashActivity startWithCachedAd(int seconds) throws Exception {
        String pic = "https://cdn.example.com/ad.png";
        long now = System.currentTimeMillis() / 1000;
        // The cached image file is named by the MD5 hex of the ad's URL under the ad/image
        // directory of the files dir. One byte of content is enough for a file to exist there.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ad/image/" + EncryptUtils.encryptMD5ToString(pic));
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1});
        // Times are in seconds, since now was divided by 1000. With now = 1,000,000 the window
        // runs from 999,940 to 1,000,600, so the ad is current when the splash starts.
        return startLoggedIn("{\"covers\":[{\"id\":7,\"title\":\"A\",\"pic_url\":\"" + pic
                + "\",\"start_time\":" + (now - 60) + ",\"end_time\":" + (now + 600) + ",\"weight\":1,\"duration_time\":" + seconds + "}]}", null);
    }

    @Test
    public void pushDeepLinkOpensTheLinkedProfileWithItsUser() throws Exception {
        // A background push opens the launcher with the push data as extras.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(PushResModel.KEY_DEEPLINK, "msalam://me/home_page?userId=2002")
                .putExtra(PushResModel.KEY_REPORT_PUSH_ID, "p9");
        // The push intent is the splash's launch intent, so its deep link and push id extras reach
        // the splash.
        SplashActivity splash = startLoggedIn("{}", push);
        ShadowActivity shadowSplash = Shadows.shadowOf(splash);
        waitFor(() -> shadowSplash.peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        Intent profile = shadowSplash.getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), profile.getComponent().getClassName());
        // The profile's userId comes from the deep link's userId=2002 query parameter.
        assertEquals("2002", Robolectric.buildActivity(UserHomeActivity.class, profile).setup().get().userId);
    }

    /**
     * JUnit makes a new instance for each test, so this stays null in the logged-out test, which
     * never calls startLoggedIn. That is why the teardown checks it before stopping.
     */
    private LocalServer server;

    // The server answers the user's info and the splash ad config; the session is stored as a login
    // stores it, and LoginInitializer restores it.
    private SplashActivity startLoggedIn(String splashConfig, Intent intent) throws Exception {
        server = new LocalServer(request -> request.path.equals("/user/my/detail")
                ? "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Mona\",\"token\":\"token-1001\"}}"
                : request.path.equals("/config/cover") ? "{\"err\":0,\"data\":" + splashConfig + "}" : null);
        Context app = RuntimeEnvironment.getApplication();
        // The session is stored under "info" and committed before LoginInitializer.create, so the
        // initializer finds the user.
        UserSessionManager.Holder.INSTANCE.getPreferences(app).edit().putString("info", JsonUtils.toJson(user("1001", "M"))).commit();
        new LoginInitializer().create(app);
        // A null intent is the plain launcher start, with no push extras.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }
}
