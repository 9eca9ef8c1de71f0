package club.dratenia.mgvoice.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.store.list.StoreGoodsListActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.net.SharedState;
import storage.KeyValueStore;

// The store: a logged-in user opens a goods category by its route, sees the goods the server lists and buys one.
@RunWith(AppTestRunner.class)
public class StoreGoodsListTest {

    private HttpServer server;
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private StoreGoodsListActivity activity;

    @Before
    public void startServer() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        answer("/store/type/list", "{\"err\":0,\"data\":{\"objects\":[{\"title\":\"Coins\",\"currency_type\":\"coin\"}]}}");
        answer("/store/goods/list", "{\"err\":0,\"data\":{\"objects\":["
                + "{\"goods_id\":11,\"sku_id\":1,\"type\":\"avatar_box\",\"title\":\"Golden frame\",\"price\":\"300\",\"duration\":-1},"
                + "{\"goods_id\":12,\"sku_id\":2,\"type\":\"avatar_box\",\"title\":\"Rose frame\",\"price\":\"90\",\"duration\":604800}]}}");
        answer("/store/goods/buy", "{\"err\":0,\"data\":{}}");
        answer("/store/goods/dress_up", "{\"err\":0,\"data\":{}}");
        server.start();
        // As the environment switch does: the stored host, and the cached one cleared.
        KeyValueStore.getInstance("").putString("key_online_host",
                "http://" + loopback.getHostName() + ":" + server.getAddress().getPort());
        SharedState.currentUrl = null;
    }

    private void answer(String path, String json) {
        server.createContext(path, exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                posted.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private RecyclerView openAvatarBoxes(User user) throws Exception {
        UserSessionManager.Holder.INSTANCE.handleLogin(user);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/store/store_goods_list").withString("type", "avatar_box").navigation(app);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(StoreGoodsListActivity.class, intent).setup().get();

        RecyclerView list = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(R.id.rv_goods_list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2) break;
            Thread.sleep(25);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static User user() {
        User user = new User();
        user.id = "1001";
        user.name = "Tester";
        user.token = "token-1001";
        return user;
    }

    @Test
    public void loggedInUserSeesTheListedGoods() throws Exception {
        RecyclerView list = openAvatarBoxes(user());

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Golden frame", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_list_avatar_box_title)).getText().toString());
        assertEquals("Rose frame", ((TextView) list.getChildAt(1).findViewById(R.id.tv_goods_list_avatar_box_title)).getText().toString());
    }

    // Buying with coins: the confirmed buy goes to the server, the goods are put on, and the price leaves the balance.
    @Test
    public void confirmedBuyTakesThePriceOffTheCoins() throws Exception {
        User user = user();
        user.accountBean = new MyAccountDetailBean();
        user.accountBean.setCoin(1000);
        RecyclerView list = openAvatarBoxes(user);

        list.getChildAt(0).findViewById(R.id.btn_good_buy).performClick();
        ShadowLooper.idleMainLooper();
        ConfirmDialog confirm = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) confirm = (ConfirmDialog) f;
        }
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.fl_common_ok).performClick();
        for (int i = 0; i < 200 && UserCenterManager.getUser().accountBean.getCoin() == 1000; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }

        assertEquals(2, posted.size());
        assertTrue(posted.get(0), posted.get(0).startsWith("/store/goods/buy ") && posted.get(0).contains("\"goods_id\":11"));
        assertTrue(posted.get(1), posted.get(1).startsWith("/store/goods/dress_up "));
        assertEquals(700.0, UserCenterManager.getUser().accountBean.getCoin(), 0.001);
    }
}
