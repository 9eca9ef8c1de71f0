package club.dratenia.mgvoice.m_userhome.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.common.fragment.BuildType;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import com.alibaba.android.arouter.launcher.ARouter;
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
import org.robolectric.shadows.ShadowToast;

import storage.KeyValueStore;

// A logged-in user opens the recharge page as the profile does; the coin packages come from the server and Play billing.
@RunWith(AppTestRunner.class)
public class RechargeActivityTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String body;
            if (path.equals("/recharge/2/sku_list")) {
                body = "{\"err\":0,\"data\":{\"account\":{\"user_id\":\"1001\",\"coin\":250},"
                        + "\"is_first_recharge\":false,\"objects\":["
                        + "{\"id\":1,\"price\":\"0.99\",\"coin\":\"70\",\"app_rel_id\":\"coin_70\"},"
                        + "{\"id\":2,\"price\":\"4.99\",\"coin\":\"350\",\"app_rel_id\":\"coin_350\"}]}}";
            } else {
                body = "{\"err\":0,\"data\":{}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        String host = "http://localhost:" + server.getAddress().getPort();
        int buildType = BuildType.getBuildType();
        KeyValueStore.getInstance("").putString(buildType == 1 || buildType == 2 ? "key_test_environment" : "key_online_host", host);
        SharedState.currentUrl = host;

        User me = new User();
        me.id = "1001";
        me.name = "Me";
        me.token = "token-1001";
        UserCenterManager.set(me);
        waitFor(UserCenterManager::isLogin);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void withoutPlayBillingThePageOffersNoPackageToBuy() {
        Application app = RuntimeEnvironment.getApplication();
        // As the profile's recharge entry opens it.
        ARouter.getInstance().build(Uri.parse("/me/recharge?from=mePage")).navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();

        GoldRechargeView view = ((GoldRechargeFragment) activity.getFragments().get(0)).getRechargeView();
        waitFor(() -> !view.getLoading() && view.getLoadingLayout().getRefreshable());

        // The page asks for the packages with where it was opened from.
        assertTrue(requests.toString(), requests.stream().anyMatch(r ->
                r.startsWith("GET /recharge/2/sku_list?discount_log_id=0&") && r.endsWith("&frm=mePage")));
        // The billing library finds no Play service: no package is listed, so nothing can be bought,
        // and the page shows why, with a retry.
        assertTrue(view.getItems().isEmpty());
        String shown = view.getLoadingLayout().getMTitleView().getText().toString();
        assertTrue(shown, shown.contains("(billingCode=3)"));
        assertEquals(shown, ShadowToast.getTextOfLatestToast());
        assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.contains("/recharge/gp/")));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
