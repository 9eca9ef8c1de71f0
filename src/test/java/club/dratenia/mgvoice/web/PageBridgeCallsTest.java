/*
 * Robolectric tests that fetch the JavaScript interfaces a web screen registered on its WebView
 * through the shadow view, and invoke them as a page script would. A LocalServer answers /h5/rank
 * with fixed JSON. Each test opens a screen by route, builds the activity from the Intent that the
 * route started, and waits for the web view before calling into it. Results are read from the
 * latest toast, the next started Intent, the shadow view's last loaded URL, or the fragment
 * manager after a recreate.
 */
package club.dratenia.mgvoice.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.about.handlers.RouteHelper;
import app.jsbridge.JsBridge;
import app.jsbridge.JsRechargeBridge;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5GameDialogFragment;
import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// Pages on this machine call the app as their scripts do, on the web view's own thread: a web page's call()
// with its parameters as an object, and a game page's recharge buttons.
@RunWith(AppTestRunner.class)
public class PageBridgeCallsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> request.path.equals("/h5/rank") ? "{\"err\":0,\"data\":{\"rank\":3}}" : null);
        useThisApplicationInARouter();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesCallShowsItsToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteHelper.buildPostcard("/home/web").withString("url", server.host + "/h5/page.html").navigation(app);
        SimpleWebActivity web = Robolectric.buildActivity(SimpleWebActivity.class, nextStarted(app)).setup().get();
        waitFor(() -> web.getWebFragment().getWebView() != null);
        // The plain web screen exposes its bridge under the name "__native_call_".
        JsBridge bridge = (JsBridge) shadowOf(web.getWebFragment().getWebView()).getJavascriptInterface("__native_call_");

        // call() takes a single JSON string naming callMethod, with params as an array whose first
        // element is an object.
        fromScript(() -> bridge.call("{\"callMethod\":\"toast\",\"params\":[{\"text\":\"Via call()\"}]}"));
        // The toast appears asynchronously, so the test waits for its text instead of asserting
        // straight away.
        waitFor(() -> "Via call()".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void gamesRechargeOpensTheRechargePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebView view = openGamePage(app);
        // The game screen registers its recharge bridge under "JSBridgeService".
        JsRechargeBridge bridge = (JsRechargeBridge) shadowOf(view).getJavascriptInterface("JSBridgeService");

        fromScript(bridge::recharge);
        // nextStarted consumes the Intent it returns, so the second assert checks a second start
        // of RechargeActivity.
        assertEquals(RechargeActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        fromScript(bridge::clickRecharge);
        assertEquals(RechargeActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    }

    // A game page's request through its bridge is answered to the page's callback in the game's web view
    @Test
    public void gamePagesRequestIsAnsweredToItsCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebView view = openGamePage(app);
        // On the game screen the JsBridge type is exposed under the name "Game".
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("Game");

        fromScript(() -> bridge.reqNative("page", "request_proxy", "", "{\"url\":\"/h5/rank\",\"requestMethod\":\"get\",\"callbackId\":\"onRank\"}"));
        // The answer comes back as a javascript: URL that calls the page's callbackId with the
        // /h5/rank body unchanged.
        waitFor(() -> "javascript:onRank({\"err\":0,\"data\":{\"rank\":3}})".equals(shadowOf(view).getLastLoadedUrl()));
    }

    // A game page made again (a turn of the screen) keeps its one game
    @Test
    public void aRecreatedGamePageKeepsOneGame() {
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));
        RouteHelper.buildPostcard("/home/h5web").withString("url", server.host + "/h5/game.html").navigation(app);
        ActivityController<GameWebActivity> game = Robolectric.buildActivity(GameWebActivity.class, nextStarted(app)).setup();

        // recreate tears the activity down and rebuilds it, as a configuration change does.
        game.recreate();
        List<Fragment> fragments = game.get().getSupportFragmentManager().getFragments();
        // After the rebuild there must be exactly one H5GameDialogFragment, and it must be the one
        // the new activity's gameFragment field points to.
        assertEquals(1, fragments.stream().filter(f -> f instanceof H5GameDialogFragment).count());
        assertTrue(fragments.contains(game.get().gameFragment));
    }

    // A logged-in user opens a game page, as its route does; its web view is returned
    private WebView openGamePage(Application app) {
        logInAs(user("u1", "Mona"));
        RouteHelper.buildPostcard("/home/h5web").withString("url", server.host + "/h5/game.html").navigation(app);
        GameWebActivity game = Robolectric.buildActivity(GameWebActivity.class, nextStarted(app)).setup().get();
        // The web view is created after setup returns, so it is polled for before being used.
        waitFor(() -> game.gameFragment.getWebView() != null);
        return game.gameFragment.getWebView();
    }

    // The page's script reaches the bridge on a thread of the web view's own, not the main one
    private static void fromScript(Runnable call) throws InterruptedException {
        Thread script = new Thread(call);
        script.start();
        // join makes the bridge call return before the test goes on. Anything the call posts
        // elsewhere may still be pending, which is why callers follow it with waitFor.
        script.join();
    }

    private static Intent nextStarted(Application app) {
        Intent[] started = new Intent[1];
        // The assignment happens inside the condition, so the Intent that ended the wait is the
        // one returned. getNextStartedActivity removes it from the queue, so each call yields the
        // following start.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }
}
