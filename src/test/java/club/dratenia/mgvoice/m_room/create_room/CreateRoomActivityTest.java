package club.dratenia.mgvoice.m_room.create_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.about.handlers.RouteHelper;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import storage.KeyValueStore;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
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

// A logged-in user with no room creates one: the create screen's route, its form, the create request answered
// by a local server, and the new room entered.
@RunWith(AppTestRunner.class)
public class CreateRoomActivityTest {

    private HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.put(exchange.getRequestMethod() + " " + path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = path.equals("/room/create")
                    ? "{\"err\":0,\"data\":{\"id\":\"r900\",\"nick\":\"Mona Lounge\",\"creator_id\":\"u1\",\"country\":\"JO\"}}"
                    : "{\"err\":0,\"data\":{}}";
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
        // As the my room tab's create button does once the server allows it
        RouteHelper.buildPostcard("/room/create").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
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
