/*
 * Stubs /cp/info with two CPs, where only the first has a 3600-second level_settlement_countdown,
 * opens the CP space by its route and switches to the second CP through the switch list. The
 * countdown label must first show the first CP's remaining time, then stay blank after the switch
 * for two seconds, long enough for a countdown still running to have written to it.
 */
package club.dratenia.mgvoice.m_userhome.cp.space;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A user with two CPs opens their CP space and switches from the one whose level settles soon to the other.
@RunWith(AppTestRunner.class)
public class CpSpaceActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            if (request.path.equals("/cp/info")) {
                // Rami's entry starts 3600 seconds from settling, so the label soon reads
                // 00:59:..; Sara's entry has neither status nor countdown.
                return "{\"err\":0,\"data\":{\"my_info\":{\"id\":\"1001\",\"nick\":\"Me\"},\"cp_users\":["
                        + "{\"id\":1,\"level\":1,\"status\":1,\"level_settlement_countdown\":3600,\"user_info\":{\"id\":\"2101\",\"nick\":\"Rami\"}},"
                        + "{\"id\":2,\"level\":1,\"user_info\":{\"id\":\"2102\",\"nick\":\"Sara\"}}],"
                        + "\"base_info\":{\"level_rules\":[{\"level\":1,\"min_score\":0,\"max_score\":100,\"keep_score\":0}]}}}";
            }
            return null;
        });
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchingToACpWithoutCountdownClearsTheOldOne() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/cp_space").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CpSpaceActivity.class.getName(), intent.getComponent().getClassName());
        CpSpaceActivity space = Robolectric.buildActivity(CpSpaceActivity.class, intent).setup().visible().get();
        // The wait passes only once the countdown has dropped below one hour, which shows the
        // timer is running.
        waitFor(() -> space.getBinding().tvCpCountDown.getText().toString().startsWith("00:59:"));

        // The switch area opens the list of CPs.
        space.getBinding().cpSwitchArea.performClick();
        RecyclerView cps = space.getBinding().recyclerViewSwitch;
        waitFor(() -> cps.getChildCount() == 2);
        // Child 1 of the switch list is Sara, the CP without a countdown.
        cps.getChildAt(1).performClick();
        assertEquals("Sara", space.getBinding().tvCpUsername.getText().toString());
        // Two seconds on, the label still shows no countdown.
        long end = System.currentTimeMillis() + 2000;
        // Polls the clock until the 2000 ms have passed, giving a leftover timer from the first CP
        // time to write to the label.
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("", space.getBinding().tvCpCountDown.getText().toString());
    }
}
