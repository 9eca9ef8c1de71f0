package club.dratenia.mgvoice.m_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.AppContentHolder;

import com.alibaba.android.arouter.launcher.ARouter;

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

// A logged-out user logs in with phone number and password from the login screen (the test's own
// server answers the API), and the app holds the session and goes on to the home screen.
@RunWith(AppTestRunner.class)
public class PhoneLoginTest {

    private LocalServer api;
    private String countries;
    private boolean registered = true;
    private String verifyAnswer;
    private String passwordAnswer = "{\"err\":0,\"data\":{\"is_new\":false,\"token\":\"token-7001\",\"user\":{\"id\":\"7001\",\"nick\":\"Mona\"}}}";

    @Before
    public void setUp() throws Exception {
        api = new LocalServer(request -> request.path.equals("/user/sms/nation/support")
                ? (countries == null ? "{\"err\":500,\"err_msg\":\"busy\"}" : "{\"err\":0,\"data\":" + countries + "}")
                : request.path.equals("/user/phone/is_register") ? "{\"err\":0,\"data\":{\"is_register\":" + registered + "}}"
                : request.path.equals("/user/sms/code/verify") ? verifyAnswer
                : request.path.equals("/user/login/password") ? passwordAnswer
                : request.path.equals("/user/register/sms") ? "{\"err\":0,\"data\":{\"is_new\":true,\"token\":\"token-7002\",\"user\":{\"id\":\"7002\"}}}" : null);
        countries = "{\"nation_list\":[{\"id\":1,\"nationcode\":\"1\",\"short_for\":\"US\",\"country\":\"United States\",\"icon\":\""
                + api.host + "/icon/us.png\"}]}";
        // A new install: the helper keeps the list and its stores in statics, which outlive a test's application.
        CountryCodeHelper.countryCodes = null;
        CountryCodeHelper.countryListPrefs = null;
        CountryCodeHelper.commonPrefs = null;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @After
    public void tearDown() {
        api.stop();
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
        waitFor(() -> phoneShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toPassword = phoneShadow.getNextStartedActivityForResult();
        assertEquals(PhoneLoginActivity.class.getName(), toPassword.intent.getComponent().getClassName());

        PhoneLoginActivity passwordPage = Robolectric.buildActivity(PhoneLoginActivity.class, toPassword.intent).setup().get();
        passwordPage.passwordView.getmInputEditText().setText("secret99");
        passwordPage.findViewById(R.id.done).performClick();
        ShadowActivity passwordShadow = Shadows.shadowOf(passwordPage);
        waitFor(passwordPage::isFinishing);
        String sent = api.body("POST /user/login/password");
        assertTrue(sent, sent.contains("\"password\":\"secret99\""));

        // Each page hands its result back to the one that opened it.
        phoneShadow.receiveResult(toPassword.intent, passwordShadow.getResultCode(), passwordShadow.getResultIntent());
        loginShadow.receiveResult(toPhone.intent, phoneShadow.getResultCode(), phoneShadow.getResultIntent());
        waitFor(login::isFinishing);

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
        waitFor(passwordPage.doneButton::isEnabled);

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Wrong password", toast.getText().toString());
        assertFalse(passwordPage.isFinishing());
        assertTrue(passwordPage.doneButton.isEnabled());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("info", ""));
    }

    // A new number: the code page has the server send a code, checks the typed code, takes a password
    // and registers; the phone page hands the new user, with its token, back to the login page.
    @Test
    public void newNumberRegistersWithTheSmsCodeAndAPassword() throws Exception {
        registered = false;
        // As the server's config sets it when no web check comes before the code is sent
        AppContentHolder.INSTANCE.setBioAuth(false);
        PhoneLoginRegisterActivity phonePage = Robolectric.buildActivity(PhoneLoginRegisterActivity.class).setup().get();
        ShadowActivity phoneShadow = Shadows.shadowOf(phonePage);
        ((EditText) phonePage.findViewById(R.id.phone)).setText("5557654");
        phonePage.findViewById(R.id.login).performClick();
        waitFor(() -> phoneShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toCode = phoneShadow.getNextStartedActivityForResult();
        assertEquals(SignupActivity.class.getName(), toCode.intent.getComponent().getClassName());

        SignupActivity codePage = Robolectric.buildActivity(SignupActivity.class, toCode.intent).setup().get();
        waitFor(() -> api.body("POST /user/sms/code/send") != null);
        ((EditText) codePage.smsView.codeView.getChildAt(0)).setText("246810");
        waitFor(() -> codePage.step == 2);
        codePage.passwordView.getmInputEditText().setText("secret99");
        codePage.findViewById(R.id.done).performClick();
        waitFor(codePage::isFinishing);
        String sent = api.body("POST /user/register/sms");
        assertTrue(sent, sent.contains("\"code\":\"246810\"") && sent.contains("\"password\":\"secret99\"") && sent.contains("\"tel\":\"5557654\""));

        phoneShadow.receiveResult(toCode.intent, Shadows.shadowOf(codePage).getResultCode(), Shadows.shadowOf(codePage).getResultIntent());
        assertTrue(phonePage.isFinishing());
        User user = SocialLoginHelper.getUserFromIntent(phoneShadow.getResultIntent());
        assertEquals("7002", user.id);
        assertEquals("token-7002", user.token);
    }

    // A new install that gets no list from the server: the phone page selects the language's country from the
    // bundled list, and going on sends its code.
    @Test
    public void aNewInstallSelectsTheBundledCountryAndGoesOn() {
        countries = null;
        PhoneLoginRegisterActivity phonePage = Robolectric.buildActivity(PhoneLoginRegisterActivity.class).setup().get();
        assertEquals("+1", ((TextView) phonePage.findViewById(R.id.countryCodeText)).getText().toString());

        ((EditText) phonePage.findViewById(R.id.phone)).setText("5551234567");
        phonePage.findViewById(R.id.login).performClick();
        ShadowActivity phoneShadow = Shadows.shadowOf(phonePage);
        waitFor(() -> phoneShadow.peekNextStartedActivityForResult() != null);
        Intent toPassword = phoneShadow.getNextStartedActivityForResult().intent;
        assertEquals("1", toPassword.getStringExtra("nation_code"));
        assertEquals("US", toPassword.getStringExtra("short_for"));
    }

    // A user without a phone binds one from the party page (/login/account_place): the placeholder waits for
    // the phone page in bind mode, and the user it hands back, with the phone, becomes the session's.
    @Test
    public void aPhoneBoundThroughThePlaceholderReachesTheUser() {
        logInAs(user("7001", "Mona"));
        ARouter.getInstance().build("/login/account_place").navigation(RuntimeEnvironment.getApplication());
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountPhoneBindPlaceHolderActivity place = Robolectric.buildActivity(AccountPhoneBindPlaceHolderActivity.class, intent).setup().get();
        ShadowActivity placeShadow = Shadows.shadowOf(place);
        ShadowActivity.IntentForResult toPhone = placeShadow.getNextStartedActivityForResult();
        assertEquals("bind_phone", toPhone.intent.getStringExtra("is_for_bind"));
        assertFalse(place.isFinishing());

        User bound = user("7001", "Mona");
        bound.phone = "5551234567";
        placeShadow.receiveResult(toPhone.intent, Activity.RESULT_OK, new Intent().putExtra("user", bound));
        waitFor(() -> "5551234567".equals(UserCenterManager.getUser().phone));
        assertTrue(place.isFinishing());
    }

    // A wrong SMS code: the code page empties the boxes and says so until the user types again.
    @Test
    public void aWrongSmsCodeKeepsItsTipUntilTheNextDigit() {
        registered = false;
        verifyAnswer = "{\"err\":2006,\"err_msg\":\"Wrong code\"}";
        AppContentHolder.INSTANCE.setBioAuth(false);
        PhoneLoginRegisterActivity phonePage = Robolectric.buildActivity(PhoneLoginRegisterActivity.class).setup().get();
        ShadowActivity phoneShadow = Shadows.shadowOf(phonePage);
        ((EditText) phonePage.findViewById(R.id.phone)).setText("5557654");
        phonePage.findViewById(R.id.login).performClick();
        waitFor(() -> phoneShadow.peekNextStartedActivityForResult() != null);
        SignupActivity codePage = Robolectric.buildActivity(SignupActivity.class, phoneShadow.getNextStartedActivityForResult().intent).setup().get();

        EditText code = (EditText) codePage.smsView.codeView.getChildAt(0);
        code.setText("135799");
        waitFor(() -> code.getText().length() == 0);
        assertTrue(api.requests.toString(), api.body("POST /user/sms/code/verify").contains("135799"));
        assertEquals(View.VISIBLE, codePage.smsView.wrongView.getVisibility());
        assertEquals(codePage.getString(R.string.m_login_sms_wrong_code), codePage.smsView.wrongView.getText().toString());

        code.setText("2");
        assertEquals(View.INVISIBLE, codePage.smsView.wrongView.getVisibility());
        assertEquals(1, codePage.step);
    }
}
