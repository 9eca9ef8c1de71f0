package club.dratenia.mgvoice.splash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.m_login.LoginSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// The start: AppApplication and its startup initializers, then the launcher screen.
@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loggedOutStartOpensTheLoginScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginSelectionActivity.class.getName(), next.getComponent().getClassName());
    }
}
