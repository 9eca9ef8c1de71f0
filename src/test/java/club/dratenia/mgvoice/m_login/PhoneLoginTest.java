package club.dratenia.mgvoice.m_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.view.LocaleUtilsKt;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import storage.KeyValueStore;

// A logged-out user logs in with phone number and password from the login screen (the test's own
// server answers the API), and the app holds the session and goes on to the home screen.
@RunWith(AppTestRunner.class)
public class PhoneLoginTest {

    private HttpServer api;
    private String countries;
    private String passwordAnswer = "{\"err\":0,\"data\":{\"is_new\":false,\"token\":\"token-7001\",\"user\":{\"id\":\"7001\",\"nick\":\"Mona\"}}}";
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received.put(path, body.toString(StandardCharsets.UTF_8));
            }
            String data;
            if (path.equals("/user/sms/nation/support")) {
                data = countries;
            } else if (path.equals("/user/phone/is_register")) {
                data = "{\"is_register\":true}";
            } else {
                data = "{}";
            }
            String answer = path.equals("/user/login/password") ? passwordAnswer : "{\"err\":0,\"data\":" + data + "}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        api.start();
        String host = "http://localhost:" + api.getAddress().getPort();
        countries = "{\"nation_list\":[{\"id\":1,\"nationcode\":\"1\",\"short_for\":\"US\",\"country\":\"United States\",\"icon\":\""
                + host + "/icon/us.png\"}]}";
        // The host the environment switch stores, read again on the next request.
        KeyValueStore.getInstance("").putString("key_online_host", host);
        SharedState.currentUrl = null;
        // The country list as a former visit left it (the first commit has no bundled copy).
        RuntimeEnvironment.getApplication().getSharedPreferences("country_list_sp_file_name", 0).edit()
                .putString("country_list_info_with_" + LocaleUtilsKt.getLanguageCode(null), countries).commit();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @After
    public void tearDown() {
        api.stop(0);
    }

    @Test
    public void phoneAndPasswordLoginHoldsTheSessionAndOpensHome() throws Exception {
        ARouter.getInstance().build("/login/main").navigation();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginSelectionActivity login = Robolectric.buildActivity(LoginSelectionActivity.class, intent).setup().get();
        ShadowActivity loginShadow = Shadows.shadowOf(login);
        // The route's own start is recorded among the starts for a result too.
        while (loginShadow.getNextStartedActivityForResult() != null) {
        }

        // The first tap shows more ways, the phone one a second later (the screen drops phone taps
        // within a second of the last, by the wall clock).
        login.findViewById(R.id.phone).performClick();
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.phone).performClick();
        ShadowActivity.IntentForResult toPhone = loginShadow.getNextStartedActivityForResult();
        PhoneLoginRegisterActivity phonePage = Robolectric.buildActivity(PhoneLoginRegisterActivity.class, toPhone.intent).setup().get();
        ShadowActivity phoneShadow = Shadows.shadowOf(phonePage);

        ((EditText) phonePage.findViewById(R.id.phone)).setText("5551234567");
        phonePage.findViewById(R.id.login).performClick();
        ShadowActivity.IntentForResult toPassword = awaitStarted(phoneShadow);
        assertEquals(PhoneLoginActivity.class.getName(), toPassword.intent.getComponent().getClassName());

        PhoneLoginActivity passwordPage = Robolectric.buildActivity(PhoneLoginActivity.class, toPassword.intent).setup().get();
        passwordPage.passwordView.getmInputEditText().setText("secret99");
        passwordPage.findViewById(R.id.done).performClick();
        ShadowActivity passwordShadow = Shadows.shadowOf(passwordPage);
        for (int i = 0; i < 200 && !passwordPage.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(received.get("/user/login/password"), received.get("/user/login/password").contains("\"password\":\"secret99\""));

        // Each page hands its result back to the one that opened it.
        phoneShadow.receiveResult(toPassword.intent, passwordShadow.getResultCode(), passwordShadow.getResultIntent());
        loginShadow.receiveResult(toPhone.intent, phoneShadow.getResultCode(), phoneShadow.getResultIntent());
        ShadowLooper.idleMainLooper();

        assertTrue(UserCenterManager.isLogin());
        assertEquals("7001", UserCenterManager.getUser().id);
        assertEquals("token-7001", UserCenterManager.getToken());
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("info", "");
        assertTrue(stored, stored.contains("token-7001"));
        Intent home = loginShadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    // A refused password: the server's message shows, the page stays for another try, nothing is stored.
    @Test
    public void wrongPasswordKeepsThePageAndNoSession() throws Exception {
        passwordAnswer = "{\"err\":1005,\"err_msg\":\"Wrong password\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class)
                .putExtra("nation_code", "1").putExtra("tel", "5551234567").putExtra("short_for", "US");
        PhoneLoginActivity passwordPage = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        passwordPage.passwordView.getmInputEditText().setText("secret00");
        passwordPage.findViewById(R.id.done).performClick();
        assertFalse(passwordPage.doneButton.isEnabled());
        for (int i = 0; i < 200 && !passwordPage.doneButton.isEnabled(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Wrong password", toast.getText().toString());
        assertFalse(passwordPage.isFinishing());
        assertTrue(passwordPage.doneButton.isEnabled());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("info", ""));
    }

    private static ShadowActivity.IntentForResult awaitStarted(ShadowActivity page) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult next = page.getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }
}
