/*
 * Opens the gold wheel over plain AppCompatActivity screens with a logged-in user and a local
 * server that answers only the wheel's info and draw log paths. openWheel returns once the
 * fragment's info field is set, so each check runs against the server's answer. setUp clears the
 * first-open flag, which makes the first opening in a test count as the first ever. An IM status
 * message is fed straight into the publisher's connection to test the tickets' dot.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.im.publish.MessagePublisher;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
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

import storage.KeyValueStore;

// The gold wheel with the server's info: the draw-time tip, the update description on the first opening only,
// the draw records (none: the empty view, no column titles) and a status message's red dot on the tickets.
@RunWith(AppTestRunner.class)
public class GoldWheelInfoTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The lambda reads server.host when a request arrives, after the field is set; any other
        // path gets null.
        server = new LocalServer(request -> request.path.equals("/draw_wheel/info")
                ? "{\"err\":0,\"data\":{\"user_account\":{\"votes\":7},\"max_luck_point\":100,\"draw_time_toast\":\"Draws close at 23:00\","
                + "\"update_desc_pic\":\"" + server.host + "/img/d.png\"}}"
                : request.path.equals("/draw_wheel/draw_logs") ? "{\"err\":0,\"data\":{\"list\":[]}}" : null);
        // As on a fresh install: the wheel was never opened (the stores outlive a test)
        KeyValueStore.getInstance("").getPrefs().edit().remove("key_golden_wheel_first_open").commit();
        // Logging out first drops any IM session an earlier test left, before the new login.
        IMDataManager.onLogout();
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Me"));
        // The login is awaited before any screen opens.
        waitFor(UserCenterManager::isLogin);
    }

    @After
    public void tearDown() {
        // Logged out again so the next test starts without this session.
        IMDataManager.onLogout();
        server.stop();
    }

    @Test
    public void theWheelShowsTheDrawTimeTipAndTheUpdateDescriptionOnlyOnTheFirstOpening() {
        AppCompatActivity first = activity();
        GoldWheelDialogFragment wheel = openWheel(first);
        TextView tip = wheel.requireView().findViewById(R.id.tv_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Draws close at 23:00", tip.getText().toString());
        // The update description appears as its own dialog in the activity's fragment manager.
        waitFor(() -> shown(first, GoldWheelUpdateDescDialog.class));

        // A fresh activity, so any description dialog found could only come from this second
        // opening.
        AppCompatActivity second = activity();
        openWheel(second);
        assertFalse(shown(second, GoldWheelUpdateDescDialog.class));
    }

    @Test
    public void drawRecordsWithNoneShowTheEmptyViewWithoutColumnTitles() {
        AppCompatActivity activity = activity();
        // Tapping the record entry opens the draw record dialog.
        openWheel(activity).requireView().findViewById(R.id.fl_draw_record).performClick();
        waitFor(() -> shown(activity, GoldWheelDrawRecordDialog.class));
        View records = ((Fragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoldWheelDrawRecordDialog).findFirst().get()).requireView();

        // The draw log answer has an empty list, so the record dialog shows the common empty text.
        waitForView(records, activity.getString(R.string.common_empty_desc));
        assertEquals(View.GONE, records.findViewById(R.id.view_record_title).getVisibility());
    }

    @Test
    public void aGoldWheelStatusMessageLightsTheTicketsRedDot() {
        GoldWheelDialogFragment wheel = openWheel(activity());
        View dot = wheel.requireView().findViewById(R.id.ticket_point);
        assertEquals(View.GONE, dot.getVisibility());
        // The message can be fed only once the IM connection exists.
        waitFor(() -> MessagePublisher.Companion.getInstance().connection != null);

        // Delivered straight to messageArrived on topic im, as the broker would hand it over: type
        // 1018 with status 1.
        MessagePublisher.Companion.getInstance().connection.messageArrived("im",
                new MqttMessage("{\"type\":1018,\"data\":{\"status\":1}}".getBytes(StandardCharsets.UTF_8)));

        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    private static AppCompatActivity activity() {
        // An AppCompat theme is needed before an AppCompatActivity can be built.
        RuntimeEnvironment.getApplication().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    // Opens the wheel as the room's game entry does, once it shows the server's info
    private static GoldWheelDialogFragment openWheel(AppCompatActivity activity) {
        GoldWheelDialogFragment wheel = new GoldWheelDialogFragment();
        wheel.show(activity);
        // The info answer arrives asynchronously, so callers get the wheel only after it is set.
        waitFor(() -> wheel.info != null);
        return wheel;
    }

    private static boolean shown(AppCompatActivity activity, Class<?> dialog) {
        // Looks only at fragments added directly to the activity, not at nested ones.
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(dialog::isInstance);
    }
}
