package club.dratenia.mgvoice.m_room.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import storage.KeyValueStore;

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

// The home room list: the room tab's recommend page shows the rooms /room/list/recommend lists, pages on at the
// list's end, and a tap on a room enters it.
@RunWith(AppTestRunner.class)
public class TabRoomFragmentTest {

    private static final String ROOMS = "{\"id\":\"r1\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\"},"
            + "{\"id\":\"r2\",\"nick\":\"Sunny Songs\",\"creator_id\":\"u3\"}";

    // The recommend list's pages by the page asked for
    private volatile String firstPage = "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":[" + ROOMS + "],\"extra\":{}}}";
    private volatile String secondPage;
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            requests.add(path + "?" + query);
            String body = !path.equals("/room/list/recommend") ? "{\"err\":0,\"data\":{}}"
                    : query.contains("page=2") ? secondPage : firstPage;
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
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void homeListsTheServersRoomsAndATapEntersOne() {
        MainActivity main = openHome();
        RecyclerView list = recommend(main).binding.refreshLayout.getRecyclerView();
        waitFor(() -> row(list, "Sunny Songs") != null);
        assertTrue(row(list, "Night Talk") != null);

        row(list, "Sunny Songs").performClick();
        Intent room = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("r2", room.getStringExtra("room_id"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithoutRepeatingARoom() {
        firstPage = "{\"err\":0,\"data\":{\"has_more\":true,\"next_page\":2,\"next_count\":20,\"objects\":[" + ROOMS + "]}}";
        secondPage = "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                + "{\"id\":\"r2\",\"nick\":\"Sunny Songs\"},{\"id\":\"r3\",\"nick\":\"Late Jazz\"}]}}";
        MainActivity main = openHome();
        RecyclerView list = recommend(main).binding.refreshLayout.getRecyclerView();
        // The load-more footer fits on screen under the first page, so the next page is asked at once
        waitFor(() -> row(list, "Late Jazz") != null);

        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/room/list/recommend?") && r.contains("page=2") && r.contains("count=20")));
        List<Object> shown = recommend(main).getRoomAdapter().getData();
        assertEquals(3, shown.size());
        assertEquals("r3", ((BaseRoomBean) shown.get(2)).id);
    }

    private MainActivity openHome() {
        Application app = RuntimeEnvironment.getApplication();
        User me = new User();
        me.id = "u1";
        me.name = "Mona";
        me.token = "token-u1";
        UserCenterManager.set(me);
        waitFor(UserCenterManager::isLogin);

        // As the start does for a logged-in user
        RouteHelper.buildPostcard("/home/tab").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        waitFor(() -> recommend(main) != null && recommend(main).getView() != null);
        return main;
    }

    // The list row showing a room's name
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.item_room_text_name_id);
            if (nick != null && name.contentEquals(nick.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static TabRecommendRoomFragment recommend(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (!(tab instanceof TabRoomFragment) || !tab.isAdded()) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof TabRecommendRoomFragment) {
                return (TabRecommendRoomFragment) f;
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
