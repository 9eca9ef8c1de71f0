/*
 * Robolectric tests that enter a room through the router the way the app does, with a LocalServer
 * answering HTTP calls from the answers map. startedRoom takes the intent the route started and
 * creates the room service once, reusing it for later rooms. It registers that service's binder
 * for the screen's bind, builds the activity from the same intent and records its controller so
 * stopServer can tear every room down. One test delivers a call push on the IM connection and
 * answers it from the room's sheet. One switches rooms while a local TLS room node accepts their
 * sockets. One routes in from a red packet banner and checks which packet the list opens on.
 */
package club.dratenia.mgvoice.m_room.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import androidx.fragment.app.Fragment;

import app.about.handlers.RouteHelper;
import app.im.publish.MessagePublisher;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter;
import club.dratenia.mgvoice.ovo.call.ui.OvoActivity;
import club.dratenia.mgvoice.ovo.call.ui.OvoFlowFragment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Entering a room: answering a call that rings in it, switching to another room, and a red packet banner's jump
@RunWith(AppTestRunner.class)
public class RoomEntryAndCallTest {

    /**
     * Keys are either a bare path or a path with its query, and tests put entries before entering
     * a room; a ConcurrentHashMap lets the server's handler read them while a test writes.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Each room opened in the test, in order: the last one is where enterRoom routes from, and
     * stopServer tears every one down.
     */
    private final List<ActivityController<RoomActivity>> rooms = new ArrayList<>();
    private LocalServer server;
    /**
     * Created by the first startedRoom and reused for every later room.
     */
    private RoomService service;

    @Before
    public void startServer() throws Exception {
        // An exact path-with-query answer wins, as with "/room/lucky_bag/list?room_id=r100"; then
        // the bare path; otherwise LocalServer.EMPTY.
        server = new LocalServer(request -> answers.getOrDefault(request.path + "?" + request.query,
                answers.getOrDefault(request.path, LocalServer.EMPTY)));
        // The default r100 info has an empty access part, so no room node is named unless a test
        // overwrites this entry.
        answers.put("/room/r100/aggr_info", aggrInfo("r100", "Night Talk", ""));
    }

    @After
    public void stopServer() {
        // Each screen is paused, stopped and destroyed before the call logic and IM are logged
        // out.
        rooms.forEach(room -> room.pause().stop().destroy());
        OvoLogicCenter.INSTANCE.onLogout();
        IMDataManager.onLogout();
        server.stop();
    }

    // A call rings in the room: the room shows its sheet in place of the call page, and the answer opens the call
    // page and answers on the server
    @Test
    public void callRingingInTheRoomIsAnsweredFromItsSheet() throws Exception {
        // IM is logged out before the session login, and the test waits until the user center
        // reports u1.
        IMDataManager.onLogout();
        UserSessionManager.Holder.INSTANCE.handleLogin(user("u1", "Mona"));
        waitFor(() -> "u1".equals(UserCenterManager.getId()));
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        useThisApplicationInARouter();
        RoomActivity room = enterRoom(app, "r100");
        // The connection must exist before its messageArrived can be called directly.
        waitFor(() -> MessagePublisher.Companion.getInstance().connection != null);

        // A type 2001 push from u2 to u1 for call room call-9, handed straight to the MQTT
        // callback as if it had arrived on the "ovo" topic.
        MessagePublisher.Companion.getInstance().connection.messageArrived("ovo", new MqttMessage(("{\"type\":2001,\"data\":"
                + "{\"room_id\":\"call-9\",\"from_user\":{\"id\":\"u2\",\"nick\":\"Layla\"},\"to_user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}}")
                .getBytes(StandardCharsets.UTF_8)));
        // Waits for the call sheet with a view in the room and taps its answer button.
        waitForFragment(room, OvoFlowFragment.class, f -> true).requireView().findViewById(R.id.answer).performClick();

        Intent[] started = new Intent[1];
        // Polls, consuming each started intent, until one targets OvoActivity.
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null
                && OvoActivity.class.getName().equals(started[0].getComponent().getClassName()));
        waitFor(() -> server.body("POST /onematch/answer") != null);
        // The answer request must name the call's room, call-9.
        assertTrue(server.body("POST /onematch/answer").contains("\"room_id\":\"call-9\""));
    }

    // From one room the user goes to another: the new room's socket is up, so no "Connecting…" nor network error shows
    @Test
    public void switchingRoomsShowsNoConnectionDialogs() throws Exception {
        Socket[] socket = new Socket[1];
        // Port 0 lets the system pick a free loopback port, so both rooms reach the same node.
        try (ServerSocket node = new ServerSocket(0, 4, InetAddress.getLoopbackAddress())) {
            // The node's access text is prefixed with a comma because aggrInfo splices it right
            // after my_info inside the data object.
            String access = "," + RoomPushesAndConnectionTest.roomNode(node, new Semaphore(2), socket);
            answers.put("/room/r100/aggr_info", aggrInfo("r100", "Night Talk", access));
            answers.put("/room/r200/aggr_info", aggrInfo("r200", "Day Talk", access));
            logInAs(user("u1", "Mona"));
            Application app = RuntimeEnvironment.getApplication();
            enterRoom(app, "r100");
            // The node stores each accepted socket in socket[0]; keeping the first one shows when
            // r200 opens a new connection.
            waitFor(() -> socket[0] != null);
            Socket first = socket[0];

            RoomActivity next = enterRoom(app, "r200");
            waitFor(() -> socket[0] != first);
            // After 3 s no loading dialog may show; after 30 s more the latest dialog, if any,
            // must not be showing.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNull(RoomPushesAndConnectionTest.loading(next));
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            Dialog error = ShadowDialog.getLatestDialog();
            assertFalse(error != null && error.isShowing());
        }
    }

    // A red packet gift banner's jump enters the room with its packet: the room's packet list opens on that packet
    @Test
    public void redPacketBannersJumpOpensThePacketList() {
        // Bag 5 is the second of two bags, so the list is expected to open at index 1.
        answers.put("/room/lucky_bag/list?room_id=r100", "{\"err\":0,\"data\":{\"lucky_bags\":[{\"bag_id\":4,\"coin\":50,\"user\":{\"id\":\"u3\",\"nick\":\"Guest\"}},"
                + "{\"bag_id\":5,\"coin\":100,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}}]}}");
        logInAs(user("u1", "Mona"));
        Application app = RuntimeEnvironment.getApplication();
        RouteHelper.buildPostcard("/room/room").withString("room_id", "r100").withString("from", "redPacketBanner")
                .withInt("red_packet_bag_id", 5).navigation(app);

        // Waits until the dialog has both a view and its data source.
        RoomRedPacketListDialog list = waitForFragment(startedRoom(app), RoomRedPacketListDialog.class, d -> d.getDataSource() != null);
        assertEquals(1, list.currentIndex);
    }

    private static String aggrInfo(String id, String name, String access) {
        // access is inserted as is after my_info: an empty string adds nothing, otherwise it must
        // start with a comma.
        return "{\"err\":0,\"data\":{\"room_info\":{\"id\":\"" + id + "\",\"nick\":\"" + name + "\",\"creator_id\":\"u2\"},"
                + "\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"},\"mike_info\":[{\"mike_num\":0},{\"mike_num\":1}],"
                + "\"my_info\":{\"role\":\"\"}" + access + "}}";
    }

    // Routes to the room as the app does (from the room on top, if any) and opens it
    private RoomActivity enterRoom(Application app, String roomId) {
        // With no room open the application starts the route; otherwise the top room's activity
        // does.
        Activity from = rooms.isEmpty() ? null : rooms.get(rooms.size() - 1).get();
        RouteHelper.buildPostcard("/room/room").withString("room_id", roomId).withString("from", "recommendList").navigation(from == null ? app : from);
        return startedRoom(app);
    }

    private RoomActivity startedRoom(Application app) {
        Intent[] started = new Intent[1];
        // Takes the next started intent off the shadow's queue, so each room's intent is read only
        // once.
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        // Robolectric binds no service by itself: the room service (one for the app) gets the bind intent the screen sends
        Intent bind = new Intent(app, RoomService.class).putExtras(started[0]);
        if (service == null) {
            service = Robolectric.buildService(RoomService.class, bind).create().get();
        }
        // A fresh binder is registered for each room so the new screen's bind reaches the shared
        // service.
        IBinder binder = service.onBind(bind);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), binder);
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, started[0]).setup();
        rooms.add(controller);
        RoomActivity room = controller.get();
        // Returns only once the room state has the user in the room, so callers see a finished
        // entry.
        waitFor(() -> room.roomState.getUserInRoom() != null);
        return room;
    }

    private static <T extends Fragment> T waitForFragment(RoomActivity room, Class<T> type, Predicate<T> ready) {
        // The lambda cannot assign a local, so the array holds the candidate; it is written just
        // before ready is tested, and anyMatch stops on the first match, so found[0] is that
        // match.
        Fragment[] found = new Fragment[1];
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null && ready.test(type.cast(found[0] = f))));
        return type.cast(found[0]);
    }
}
