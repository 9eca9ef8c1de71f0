package club.dratenia.mgvoice.dialog.sign;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.about.handlers.RouteHelper;
import app.im.publish.ImConnection;
import app.im.publish.MessagePublisher;
import app.lifecycle.ForegroundTracker;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

// The Big Boss Club's sign-in reward comes from the IM (1019) and shows its coins on the screen in front.
@RunWith(AppTestRunner.class)
public class BigBossSignTest {

    private LocalServer server;
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> null);
        // Logs in as the login screen does (the message module then opens the IM); an IM that another
        // test's login opened is closed first, as a logout does.
        IMDataManager.onLogout();
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Me"));
        waitFor(UserCenterManager::isLogin);
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        IMDataManager.onLogout();
        server.stop();
    }

    @Test
    public void signInRewardFromTheImShowsItsCoins() {
        // The tracker is registered once per JVM, with the first test's Application, as a device has one
        // Application per process
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        RouteHelper.buildPostcard("/home/tab").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        home = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        waitFor(() -> MessagePublisher.Companion.getInstance().connection != null);
        ImConnection im = MessagePublisher.Companion.getInstance().connection;

        im.messageArrived("biz", new MqttMessage("{\"type\":1019,\"data\":{\"coin\":300}}".getBytes(StandardCharsets.UTF_8)));

        Fragment[] dialog = new Fragment[1];
        waitFor(() -> (dialog[0] = home.get().getSupportFragmentManager().findFragmentByTag("big_boss_sign")) != null
                && dialog[0].getView() != null);
        assertEquals("300", ((TextView) dialog[0].requireView().findViewById(R.id.tv_coin)).getText().toString());
    }
}
