package club.dratenia.mgvoice.ovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.im.publish.ImConnection;
import app.im.publish.MessagePublisher;
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter;
import club.dratenia.mgvoice.ovo.call.model.OvoState;
import club.dratenia.mgvoice.ovo.call.ui.OvoActivity;
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment;
import club.dratenia.mgvoice.ovo.list.TabOvoFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import java.nio.charset.StandardCharsets;

import storage.KeyValueStore;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// A logged-in user taps the call button of a user in the call tab's list: the app asks the server to
// dial and shows the calling screen with the callee; a hang-up closes the call, and the callee's answer
// (from the IM) connects it.
@RunWith(AppTestRunner.class)
public class OvoCallTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            if (request.path.equals("/ovo/list")) {
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                        + "{\"status\":1,\"user\":{\"id\":\"2002\",\"nick\":\"Layla\",\"intl_country\":\"Jordan\"}}]}}";
            } else if (request.path.equals("/onematch/dial")) {
                return "{\"err\":0,\"data\":{\"room_id\":\"call-77\",\"stream_id\":\"s-77\","
                        + "\"fee_desc\":\"60 coins/min\",\"desc_img\":0,\"cost_src\":0}}";
            }
            return null;
        });

        // Logs in as the login screen does (the message module then opens the IM); an IM that another
        // test's login opened is closed first, as a logout does.
        IMDataManager.onLogout();
        UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Me"));
        waitFor(UserCenterManager::isLogin);
        // The user has allowed the camera and microphone, which the call page's route asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // ARouter is set up once per JVM and keeps the first test's Application, where the call page's
        // context-less navigation would start it; a device has one Application per process.
        useThisApplicationInARouter();
    }

    @After
    public void tearDown() {
        // As a logout does: the call center drops its session and the IM closes
        OvoLogicCenter.INSTANCE.onLogout();
        IMDataManager.onLogout();
        server.stop();
    }

    @Test
    public void callingAUserFromTheCallTabDialsAndShowsTheCallee() {
        OvoActivity screen = callFromTheCallTab("Layla");

        waitFor(() -> OvoLogicCenter.INSTANCE.getCurrentLogic().getState() instanceof OvoState.OvoDialedAndWaitState);
        assertTrue(server.requests.toString(), server.bodies("POST /onematch/dial").stream().anyMatch(b ->
                b.contains("\"to_user_id\":\"2002\"") && b.contains("\"come_from\":\"datePage\"")));
        assertEquals("call-77", OvoLogicCenter.INSTANCE.getCurrentLogic().getRoomId());
        ShadowLooper.idleMainLooper();
        // The calling screen: the callee, the price the server gave, and the hang-up button
        assertEquals("Layla", text(screen, R.id.opposite_name));
        assertEquals("Layla", text(screen, R.id.tv_user_name));
        assertEquals(screen.getString(R.string.ovo_connecting), text(screen, R.id.pre_state));
        assertEquals("60 coins/min", text(screen, R.id.tv_call_info));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pre_call_container).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_hand_off).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_accept).getVisibility());
    }

    @Test
    public void hangingUpWhileItRingsClosesTheCallOnTheServerAndTheScreen() {
        OvoActivity screen = callFromTheCallTab("Layla");

        screen.findViewById(R.id.btn_hand_off).performClick();
        waitFor(screen::isFinishing);

        assertTrue(server.requests.toString(), server.bodies("POST /onematch/close").stream().anyMatch(b ->
                b.contains("\"room_id\":\"call-77\"")));
        assertTrue(OvoLogicCenter.INSTANCE.getCurrentLogic().getState() instanceof OvoState.OvoClosedState);
    }

    @Test
    public void whenTheCalleeAnswersTheCallConnectsAndJoinsTheCallsRoom() {
        OvoActivity screen = answeredCall();
        assertEquals(View.GONE, screen.findViewById(R.id.pre_call_container).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container).getVisibility());
        OvoFragment call = (OvoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("call-77", call.getSessionHelper().roomParams.strRoomId);
        assertEquals("sig-1001", call.getSessionHelper().roomParams.userSig);
        // The paid time the server gave counts down on the screen
        assertEquals("Free for 60s", text(screen, R.id.tv_ovo_free_countdown));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_ovo_free_countdown_container).getVisibility());
    }

    // Once connected the hang-up button goes and the close button shows in its place; a tap on it
    // ends the call on the server and closes the screen.
    @Test
    public void closingAConnectedCallEndsItOnTheServerAndTheScreen() {
        OvoActivity screen = answeredCall();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_hand_off).getVisibility());
        View close = screen.findViewById(R.id.btn_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        tap(screen, close);
        waitFor(screen::isFinishing);

        assertTrue(server.requests.toString(), server.bodies("POST /onematch/close").stream().anyMatch(b ->
                b.contains("\"room_id\":\"call-77\"")));
        assertTrue(OvoLogicCenter.INSTANCE.getCurrentLogic().getState() instanceof OvoState.OvoClosedState);
    }

    // A user who turned their camera off in an earlier call connects with it off, and one tap on the camera
    // button turns it on
    @Test
    public void aCameraTurnedOffStaysOffInTheNextCallUntilTapped() {
        KeyValueStore.getInstance("_ovo_").putBoolean("key_show_local_video", false);
        OvoActivity screen = answeredCall();
        ImageView camera = screen.findViewById(R.id.live_ovo_aty_iv_menu_canvas);
        assertEquals(R.drawable.ic_camera_off, Shadows.shadowOf(camera.getDrawable()).getCreatedFromResId());

        camera.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_camera_on, Shadows.shadowOf(camera.getDrawable()).getCreatedFromResId());
    }

    // Calls Layla from the call tab and she answers (the IM node's message): returns the connected call's screen
    private OvoActivity answeredCall() {
        OvoActivity screen = callFromTheCallTab("Layla");
        waitFor(() -> OvoLogicCenter.INSTANCE.getCurrentLogic().getState() instanceof OvoState.OvoDialedAndWaitState);
        waitFor(() -> MessagePublisher.Companion.getInstance().connection != null);
        ImConnection im = MessagePublisher.Companion.getInstance().connection;

        im.messageArrived("ovo", new MqttMessage(("{\"type\":2002,\"data\":{\"room_id\":\"call-77\",\"stream_id\":\"s-77\","
                + "\"user_sig\":\"sig-1001\",\"from_user\":{\"id\":\"1001\"},\"to_user\":{\"id\":\"2002\",\"nick\":\"Layla\"},"
                + "\"exp_sec\":60,\"exp_sec_desc\":\"Free for {}s\",\"cost_src\":0}}").getBytes(StandardCharsets.UTF_8)));

        waitFor(() -> OvoLogicCenter.INSTANCE.getCurrentLogic().getState() instanceof OvoState.OvoConnectedState);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    // A finger's tap on the middle of the view, given to the window as the screen gets it: a view drawn over it takes it
    private static void tap(OvoActivity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(OvoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // Opens the call tab as home does and taps the call button of the user's row; returns the call screen
    private OvoActivity callFromTheCallTab(String name) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/home/tab").withString("tab", "ovo").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();

        View[] call = new View[1];
        waitFor(() -> (call[0] = callButton(main, name)) != null);
        call[0].performClick();

        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(OvoActivity.class.getName(), started[0].getComponent().getClassName());
        OvoActivity screen = Robolectric.buildActivity(OvoActivity.class, started[0]).setup().get();

        waitFor(() -> OvoLogicCenter.INSTANCE.getCurrentLogic() != null
                && !(OvoLogicCenter.INSTANCE.getCurrentLogic().getState() instanceof OvoState.OvoDialingState));
        return screen;
    }

    // The call button of the list row showing this user's name
    private static View callButton(MainActivity main, String name) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("ovo");
        if (!(tab instanceof TabOvoFragment) || tab.getView() == null) {
            return null;
        }
        RecyclerView list = ((RefreshRecyclerView) tab.getView().findViewById(R.id.recyclerview)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.tv_user_name);
            if (nick != null && name.contentEquals(nick.getText())) {
                return list.getChildAt(i).findViewById(R.id.call_icon);
            }
        }
        return null;
    }
}
