/*
 * Tests an incoming call that arrives while no screen of the app is shown. It logs in through the
 * session manager, waits for the IM connection, and feeds it MQTT payloads by calling
 * messageArrived directly: type 2001 rings a call and type 2003 ends it. The test checks that the
 * ringing call posts one notification with the caller's name and a link that opens the call, and
 * that hanging up removes it. A second ringing call is removed again when MainActivity starts, and
 * OvoActivity is started in its place. The finally block logs the call logic and IM out and stops
 * the server, even if an assert failed.
 */
package club.dratenia.mgvoice.ovo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.im.publish.ImConnection;
import app.im.publish.MessagePublisher;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter;
import club.dratenia.mgvoice.ovo.call.ui.OvoActivity;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// A call that comes in while no screen of the app is shown waits in a notification that opens the call;
// it goes when the caller hangs up, or when the user comes back to the app, where the call page shows.
@RunWith(AppTestRunner.class)
public class BackgroundCallNotificationTest {

    @Test
    public void callInTheBackgroundWaitsInItsNotificationUntilItEndsOrTheAppComesBack() throws Exception {
        // The handler answers no path.
        LocalServer server = new LocalServer(request -> null);
        try {
            // Clears IM state before this login, which the later waits rely on.
            IMDataManager.onLogout();
            UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Me"));
            // Login and the connection are both set up asynchronously, so each one is waited for
            // before use.
            waitFor(UserCenterManager::isLogin);
            waitFor(() -> MessagePublisher.Companion.getInstance().connection != null);
            ImConnection im = MessagePublisher.Companion.getInstance().connection;
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

            // Type 2001 on topic "ovo": call-9 from 2002 Layla to 1001, the logged-in user; no
            // activity has been built yet, so the app has no screen shown.
            im.messageArrived("ovo", message("{\"type\":2001,\"data\":{\"room_id\":\"call-9\",\"from_user\":{\"id\":\"2002\",\"nick\":\"Layla\"},"
                    + "\"to_user\":{\"id\":\"1001\",\"nick\":\"Me\"}}}"));
            waitFor(() -> shadowOf(notifications).size() == 1);
            Notification call = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("You receive a voice call from Layla", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // The notification's content intent carries the data URI that opens the call.
            assertEquals("msalam://ovo/main", shadowOf(call.contentIntent).getSavedIntent().getDataString());

            // Type 2003 for the same room with close_code 1 ends the call, and its notification
            // goes.
            im.messageArrived("ovo", message("{\"type\":2003,\"data\":{\"room_id\":\"call-9\",\"close_code\":1}}"));
            waitFor(() -> shadowOf(notifications).size() == 0);

            // Another call rings while the app is away; the user comes back to the app: the call page shows in its place
            im.messageArrived("ovo", message("{\"type\":2001,\"data\":{\"room_id\":\"call-10\",\"from_user\":{\"id\":\"2002\",\"nick\":\"Layla\"},"
                    + "\"to_user\":{\"id\":\"1001\",\"nick\":\"Me\"}}}"));
            waitFor(() -> shadowOf(notifications).size() == 1);
            // Building MainActivity stands for the user coming back to the app.
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> shadowOf(notifications).size() == 0);
            Intent[] started = new Intent[1];
            // Each poll takes one started activity off the queue until OvoActivity shows up, so
            // activities started earlier are skipped.
            waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && OvoActivity.class.getName().equals(started[0].getComponent().getClassName()));
        } finally {
            OvoLogicCenter.INSTANCE.onLogout();
            IMDataManager.onLogout();
            server.stop();
        }
    }

    /**
     * Encodes the JSON as UTF-8, the bytes an MQTT payload carries.
     */
    private static MqttMessage message(String json) {
        return new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
    }
}
