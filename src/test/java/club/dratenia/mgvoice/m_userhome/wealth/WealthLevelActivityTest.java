/*
 * Tests the user level page, opened by its route, against a local server whose /user/1001 answer
 * puts the user at 1800 experience between level 5, which begins at 1000, and level 6, which
 * begins at 3000. The test builds the visible activity from the started intent and waits for
 * UserLevelFragment to bind the arrow text. It then checks the request query and the progress
 * bar's max and progress, which are both worked out from the level bounds.
 */
package club.dratenia.mgvoice.m_userhome.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.m_userhome.databinding.ViewLevelExpBinding;
import club.dratenia.mgvoice.m_userhome.level.UserLevelFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The user level page, as the profile's level entry opens it: the level bar shows the user's progress,
// with the bubble over it naming the experience.
@RunWith(AppTestRunner.class)
public class WealthLevelActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Only /user/1001 is answered; level_count 1800 is the value the arrow shows.
        server = new LocalServer(request -> request.path.equals("/user/1001")
                ? "{\"err\":0,\"data\":{\"id\":\"1001\",\"nick\":\"Me\",\"level_begin\":5,\"level_end\":6,"
                + "\"level_begin_count\":1000,\"level_end_count\":3000,\"level_count\":1800}}" : null);
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLevelBarShowsTheUsersProgress() {
        Application app = RuntimeEnvironment.getApplication();
        // The route needs no extras; the page loads the logged-in user.
        ARouter.getInstance().build("/me/user_level").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        WealthLevelActivity page = Robolectric.buildActivity(WealthLevelActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().visible().get();

        UserLevelFragment[] level = new UserLevelFragment[1];
        // levelPage returns null until the fragment has a view, and the binding and text come
        // later, so all of this is polled together.
        waitFor(() -> (level[0] = levelPage(page)) != null && level[0].getBinding() != null
                && "1800".contentEquals(level[0].getBinding().userLevelExp.getBinding().tvUserLevelArrow.getText()));
        // The page asks for the level progress with with_level_progress=1 rather than with_badges.
        assertTrue(server.requests.toString(), server.requests.contains("GET /user/1001?with_level_progress=1"));
        ViewLevelExpBinding bar = level[0].getBinding().userLevelExp.getBinding();
        // The arrow is placed after layout, so the test waits for its width before reading the
        // bar.
        waitFor(() -> bar.layoutUserLevelArrow.getWidth() > 0);
        // The max is level_end_count minus level_begin_count: 3000 − 1000 = 2000.
        assertEquals(2000, bar.pbLevelUpgrade.getMax());
        // The progress is level_count minus level_begin_count: 1800 − 1000 = 800.
        assertEquals(800, bar.pbLevelUpgrade.getProgress());
    }

    /**
     * Returns the first UserLevelFragment whose view exists, or null; fragments without a view yet
     * are passed over.
     */
    private static UserLevelFragment levelPage(WealthLevelActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserLevelFragment && f.getView() != null) {
                return (UserLevelFragment) f;
            }
        }
        return null;
    }
}
