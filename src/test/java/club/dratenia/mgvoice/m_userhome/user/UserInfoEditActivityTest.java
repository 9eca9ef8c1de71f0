package club.dratenia.mgvoice.m_userhome.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.common.fragment.BuildType;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.R;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import storage.KeyValueStore;

// A logged-in user edits the nickname on the profile edit screen and saves it to the server.
@RunWith(AppTestRunner.class)
public class UserInfoEditActivityTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private String editAnswer = "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Nadim\",\"sex\":\"M\",\"token\":\"token-1001\"}}";

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + sent);
            String body;
            if (path.equals("/user/1001")) {
                body = "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Me\",\"sex\":\"M\",\"intl_country\":\"Jordan\","
                        + "\"introduction\":\"Hello\"}}";
            } else if (path.equals("/user/edit")) {
                body = editAnswer;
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

        // The environment switch's way: the host stored under the build type's key and made current.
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
    public void aNewNicknameIsSavedToTheServerAndTheSession() {
        UserInfoEditActivity edit = openEditAndRename("Nadim");
        assertEquals("Nadim", edit.getBinding().userInfoItemName.getBinding().itemViewValue.getText().toString());

        edit.rightTextView.performClick();
        waitFor(edit::isFinishing);

        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /user/edit ") && r.contains("\"nick\":\"Nadim\"")));
        assertEquals("Nadim", UserCenterManager.getUser().name);
    }

    @Test
    public void aRefusedNicknameShowsTheNameTheServerGivesBack() {
        editAnswer = "{\"err\":1,\"err_msg\":\"Name not allowed\",\"err_data\":{\"nick\":\"Nadim_7\"}}";
        UserInfoEditActivity edit = openEditAndRename("Nadim");

        edit.rightTextView.performClick();
        waitFor(() -> "Nadim_7".equals(edit.getName()));

        assertEquals("Nadim_7", edit.getBinding().userInfoItemName.getBinding().itemViewValue.getText().toString());
        assertFalse(edit.isFinishing());
        assertEquals("Me", UserCenterManager.getUser().name);
    }

    // Opens editing as one's own profile page does, and renames through the text editor.
    private UserInfoEditActivity openEditAndRename(String newName) {
        Application app = RuntimeEnvironment.getApplication();
        // As RouteNavigator.navigate does, but with this test's Application: ARouter keeps the first one's.
        ARouter.getInstance().build("/me/info_edit").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), intent.getComponent().getClassName());
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        waitFor(() -> edit.userHomeInfo != null);
        assertTrue(requests.toString(), requests.contains("GET /user/1001?with_badges=1 "));
        assertEquals("Me", edit.getName());

        // The name row opens the text editor for a result.
        edit.getBinding().userInfoItemName.performClick();
        ShadowActivity shadowEdit = Shadows.shadowOf(edit);
        ShadowActivity.IntentForResult forResult = shadowEdit.getNextStartedActivityForResult();
        TextEditActivity text = Robolectric.buildActivity(TextEditActivity.class, forResult.intent).setup().get();
        assertEquals("Me", text.getEditView().getText().toString());
        text.getEditView().setText(newName);
        text.rightTextView.performClick();
        assertTrue(text.isFinishing());
        shadowEdit.receiveResult(forResult.intent, Shadows.shadowOf(text).getResultCode(), Shadows.shadowOf(text).getResultIntent());
        return edit;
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
