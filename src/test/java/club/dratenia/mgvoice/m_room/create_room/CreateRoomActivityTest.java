package club.dratenia.mgvoice.m_room.create_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.about.handlers.RouteHelper;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment;
import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;
import storage.KeyValueStore;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// A logged-in user with no room creates one: the my room page's create card, the create screen's form, the
// create request answered by a local server, and the new room entered.
@RunWith(AppTestRunner.class)
public class CreateRoomActivityTest {

    // The server's answer to the my room page's check before the create screen opens
    private volatile String createCheck = "{\"err\":0,\"data\":{}}";
    private HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.put(exchange.getRequestMethod() + " " + path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = !path.equals("/room/create") ? "{\"err\":0,\"data\":{}}"
                    : exchange.getRequestMethod().equals("GET") ? createCheck
                    : "{\"err\":0,\"data\":{\"id\":\"r900\",\"nick\":\"Mona Lounge\",\"creator_id\":\"u1\",\"country\":\"JO\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The host the app's host switch reads for this build type, as the environment screen stores it
        KeyValueStore.getInstance("").putString("key_online_host",
                "http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + server.getAddress().getPort());
        SharedState.currentUrl = null;

        // ARouter keeps the context of its one init (a process's; here the first test's application), and the
        // create screen enters the new room through it: it is given this test's application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());

        User me = new User();
        me.id = "u1";
        me.name = "Mona";
        me.token = "token-u1";
        UserCenterManager.set(me);
        waitFor(UserCenterManager::isLogin);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void userNamesTheRoomSubmitsAndEntersTheNewRoom() {
        Application app = RuntimeEnvironment.getApplication();
        // The server allows it and the create screen opens
        MainActivity main = tapCreateOnMyRoomPage();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(bodies.containsKey("GET /room/create"));
        assertEquals(CreateRoomActivity.class.getName(), started[0].getComponent().getClassName());
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, started[0]).setup().get();

        // The name comes filled in from the user's own name; the user writes another and an announcement
        assertEquals("Mona's room", screen.binding.createRoomNameInput.getText().toString());
        screen.binding.createRoomNameInput.setText("Mona Lounge");
        screen.binding.createRoomAnnouncementInput.setText("Welcome all");
        assertTrue(screen.binding.createRoomConfirm.isEnabled());
        screen.binding.createRoomConfirm.performClick();

        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent room = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("r900", room.getStringExtra("room_id"));
        assertTrue(screen.isFinishing());
        String sent = bodies.get("POST /room/create");
        assertTrue(sent, sent.contains("\"nick\":\"Mona Lounge\"") && sent.contains("\"announce_title\":\"Welcome all\""));
    }

    @Test
    public void userWhoseLevelIsTooLowIsToldSoAndStays() {
        createCheck = "{\"err\":-11,\"err_msg\":\"Reach level 5 to create a room\"}";
        MainActivity main = tapCreateOnMyRoomPage();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LevelInsufficientDialog));

        LevelInsufficientDialog dialog = (LevelInsufficientDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LevelInsufficientDialog).findFirst().get();
        assertEquals("Reach level 5 to create a room",
                ((TextView) dialog.getView().findViewById(R.id.level_insufficient_desc)).getText().toString());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    // Home, the room tab's my room page, its create card, as a user with no room finds them
    private MainActivity tapCreateOnMyRoomPage() {
        Application app = RuntimeEnvironment.getApplication();
        RouteHelper.buildPostcard("/home/tab").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        waitFor(() -> myRoom(main) != null && myRoom(main).getMBinding() != null);
        myRoom(main).getMBinding().iMyRoomCreateRoom.tabMyRoomCreateContainer.performClick();
        return main;
    }

    private static TabMyRoomFragment myRoom(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (!(tab instanceof TabRoomFragment) || !tab.isAdded()) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof TabMyRoomFragment) {
                return (TabMyRoomFragment) f;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
