/*
 * Starts the splash screen with a push deep link to a user's home page while no one is logged in.
 * It then checks that the one activity started is the login selection screen, carrying the
 * loginInterceptor extra set to true.
 */
package club.dratenia.mgvoice.core.arouter.interceptor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.LoginSelectionActivity;
import club.dratenia.mgvoice.push.fcm.PushResModel;
import club.dratenia.mgvoice.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The login check ARouter.init finds among the route tables: a route that needs a login (the profile's) sends
// a logged-out user to the login screen instead.
@RunWith(AppTestRunner.class)
public class ARouterLoginInterceptorTest {

    @Test
    public void pushDeepLinkWhileLoggedOutOpensTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The interception needs a logged-out user, so the test fails here first if a user is
        // still logged in.
        assertFalse(UserCenterManager.isLogin());
        Intent push = new Intent(app, SplashActivity.class)
                .putExtra(PushResModel.KEY_DEEPLINK, "msalam://me/home_page?userId=2002");
        Robolectric.buildActivity(SplashActivity.class, push).setup();

        // The splash screen may route the deep link after setup returns, so the test waits for the
        // next started intent.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginSelectionActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("loginInterceptor", false));
        // Nothing else is queued after the login screen, so the profile page itself was not
        // started.
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
    }
}
