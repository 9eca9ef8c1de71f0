package club.dratenia.mgvoice.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import app.about.handlers.RouteHelper;
import app.jsbridge.JsBridge;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// A page on this machine, opened in the app's web screens, calls the app through the bridge of its web view
// as its script does: a toast, a request answered to its callback, a bar button, a purchase, a jump to a route, and an immersive
// page's pop.
@RunWith(AppTestRunner.class)
public class WebPageCallsTest {

    @Test
    public void aPageCallsTheAppThroughItsWebView() throws Exception {
        LocalServer server = new LocalServer(request -> request.path.equals("/h5/rank") ? "{\"err\":0,\"data\":{\"rank\":3}}" : null);
        try {
            useThisApplicationInARouter();
            Application app = RuntimeEnvironment.getApplication();
            String page = server.host + "/h5/page.html";
            RouteHelper.buildPostcard("/home/web").withString("url", page).navigation(app);
            SimpleWebActivity web = Robolectric.buildActivity(SimpleWebActivity.class, nextStarted(app)).setup().get();
            waitFor(() -> web.getWebFragment().getWebView() != null);
            WebView view = web.getWebFragment().getWebView();
            assertEquals(page, web.getWebFragment().getUrl());

            fromPage(view, "toast", "{\"text\":\"Hello from the page\"}");
            waitFor(() -> "Hello from the page".equals(ShadowToast.getTextOfLatestToast()));

            fromPage(view, "request_proxy", "{\"url\":\"/h5/rank\",\"requestMethod\":\"get\",\"callbackId\":\"onRank\"}");
            waitFor(() -> "javascript:onRank({\"err\":0,\"data\":{\"rank\":3}})".equals(shadowOf(view).getLastLoadedUrl()));

            // A button the page puts in the bar answers its callback; a purchase asks for an order, which Play billing can't pay
            fromPage(view, "request_navBar", "{\"btn_des\":\"Rules\",\"type\":\"text\",\"callbackId\":\"onRules\"}");
            waitFor(() -> web.rightTextView.getVisibility() == View.VISIBLE && web.rightTextView.performClick());
            waitFor(() -> "javascript:onRules({\"err\": 0,\"data\":{}})".equals(shadowOf(view).getLastLoadedUrl()));
            fromPage(view, "sku_pay", "{\"price\":\"0.99\",\"app_rel_id\":\"coin_70\",\"id\":1}");
            waitFor(() -> "javascript:sku_pay_error({\"err\": 0,\"data\":{}})".equals(shadowOf(view).getLastLoadedUrl()));
            assertTrue(server.requests.toString(), server.requests.contains("POST /recharge/gp/payment/add"));

            String game = server.host + "/h5/game.html";
            fromPage(view, "common_jump", "{\"url\":\"/home/immersive_web?url=" + Uri.encode(game) + "\"}");
            Intent started = nextStarted(app);
            assertEquals(ImmersiveWebActivity.class.getName(), started.getComponent().getClassName());
            ImmersiveWebActivity immersive = Robolectric.buildActivity(ImmersiveWebActivity.class, started).setup().get();
            assertEquals(game, immersive.url);
            fromPage(immersive.getWebView(), "pop", "{\"backToNative\":0}");
            waitFor(immersive::isFinishing);
        } finally {
            server.stop();
        }
    }

    // The page's script reaches the bridge on a thread of the web view's own, not the main one
    private static void fromPage(WebView view, String method, String params) throws InterruptedException {
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("__native_call_");
        Thread script = new Thread(() -> bridge.reqNative("page", method, "", params));
        script.start();
        script.join();
    }

    private static Intent nextStarted(Application app) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }
}
