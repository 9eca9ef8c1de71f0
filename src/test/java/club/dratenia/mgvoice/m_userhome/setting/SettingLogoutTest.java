/*
 * Covers the settings page's logout confirmation in three paths: confirm, cancel, and a subscriber
 * watching the status events. setUp stores a user through UserCenterManager and waits until it
 * reports logged in and the "user" preferences hold an "info" entry. openLogoutConfirmation builds
 * the settings page from its route, taps sign out and returns the dialog. storedUser reads that
 * preference key so the tests can see the saved session appear and vanish. No local server is
 * started here.
 */
package club.dratenia.mgvoice.m_userhome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_login.LoginSelectionActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// A logged-in user opens the settings from the profile tab's route and logs out through its confirmation.
@RunWith(AppTestRunner.class)
public class SettingLogoutTest {

    /**
     * JUnit makes a new instance for each test, so activity never carries over from one test to
     * the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingActivity activity;

    @Before
    public void setUp() {
        UserCenterManager.set(user("1001", "Me"));
        // Waits for both the in-memory login and the saved preference before any test begins.
        waitFor(() -> UserCenterManager.isLogin() && storedUser());
    }

    @Test
    public void loggingOutEndsTheSessionAndShowsTheLogin() {
        LogoutDialog dialog = openLogoutConfirmation();
        dialog.getView().findViewById(R.id.dialog_logout_confirm).performClick();

        // Waits both for the login start to be recorded and for the settings page to finish.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null && activity.isFinishing());
        // Runs any tasks still queued on the main looper before the state checks below.
        ShadowLooper.idleMainLooper();
        assertFalse(UserCenterManager.isLogin());
        assertNull(UserCenterManager.getUser());
        assertFalse(storedUser());
        assertFalse(dialog.isAdded());
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginSelectionActivity.class.getName(), login.getComponent().getClassName());
        // Building the login page from the recorded intent checks that it can start.
        Robolectric.buildActivity(LoginSelectionActivity.class, login).setup();
    }

    @Test
    public void cancellingTheConfirmationKeepsTheSession() {
        LogoutDialog dialog = openLogoutConfirmation();
        dialog.getView().findViewById(R.id.dialog_logout_cancel).performClick();
        // Lets the dismissal run before checking that the dialog is gone.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isAdded());
        assertFalse(activity.isFinishing());
        assertTrue(UserCenterManager.isLogin());
        assertTrue(storedUser());
        // Cancelling must start no activity.
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void listenersHearTheLogoutComingBeforeTheSessionGoes() {
        // The voice room listens to the user's status this way while it is open.
        List<Integer> events = new CopyOnWriteArrayList<>();
        // Each event's first value is recorded; the expected sequence is 2 then 3.
        Disposable listening = UserCenterManager.addSubscriber().subscribe(event -> events.add(event.getFirst()));

        openLogoutConfirmation().getView().findViewById(R.id.dialog_logout_confirm).performClick();
        // 2 is present right after the click, before any waiting, so it arrives while the session
        // still exists.
        assertEquals(Integer.valueOf(2), events.get(0));
        waitFor(() -> !UserCenterManager.isLogin() && !storedUser() && Shadows.shadowOf(app).peekNextStartedActivity() != null);
        // Disposing after the wait stops later events from being added.
        listening.dispose();

        // Exactly these two values in this order; any extra event fails the check.
        assertEquals(List.of(2, 3), events);
        assertEquals(LoginSelectionActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Opens the settings the way the profile tab's item does and taps its log out item.
    private LogoutDialog openLogoutConfirmation() {
        ARouter.getInstance().build("/me/setting").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        activity.getBinding().settingItemSignOut.performClick();
        // Idling commits the dialog's fragment transaction so the loop below can find it.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LogoutDialog) {
                return (LogoutDialog) f;
            }
        }
        // Fails the calling test when tapping sign out added no LogoutDialog.
        throw new AssertionError("no logout confirmation");
    }

    private boolean storedUser() {
        // The session counts as stored while the "user" preferences file has an "info" key.
        return app.getSharedPreferences("user", Context.MODE_PRIVATE).contains("info");
    }
}
