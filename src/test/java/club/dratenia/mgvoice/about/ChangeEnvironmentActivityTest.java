/*
 * Two tests open the environment page by its route and open its picker dialog through the
 * test-environment row. They check which row starts checked and which host a confirm saves. The
 * first test relies on the current host being this test's LocalServer, which matches no row. The
 * second stores a listed host under the key the build type selects and clears the shared current
 * URL before the page opens. In both tests the picker is found among the page's fragments, and its
 * rows are waited for, because the list fills only after the dialog's view exists.
 */
package club.dratenia.mgvoice.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.fragment.BuildType;
import app.net.SharedState;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import storage.KeyValueStore;

// The environment page with the app pointed at a host none of its rows names (this test's server): the
// picker opens with no row checked, and the row picked there becomes the host.
@RunWith(AppTestRunner.class)
public class ChangeEnvironmentActivityTest {

    /**
     * Started before each test and stopped after it, so each test gets a fresh server; the first
     * test asserts that the page's current host is this server's host.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aHostOffTheListOpensThePickerAndThePickedRowBecomesTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/about/change_environment").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        ChangeEnvironmentActivity page = Robolectric.buildActivity(ChangeEnvironmentActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(server.host, page.getCurrentHost());

        page.binding.testEnvironment.performClick();
        ChangeEnvironmentDialog[] dialog = new ChangeEnvironmentDialog[1];
        // The one-element array lets the lambda keep the dialog it finds. The wait needs both the
        // fragment and its view, because the rows are looked up inside that view.
        waitFor(() -> (dialog[0] = picker(page)) != null && dialog[0].getView() != null);
        RecyclerView rows = dialog[0].getView().findViewById(R.id.test_environment_container);
        // At least two rows must exist before the row at index 1 is clicked below.
        waitFor(() -> rows.getChildCount() > 1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(((CheckBox) rows.getChildAt(i).findViewById(R.id.change_environment_check_box)).isChecked());
        }

        // Clicking the row at index 1 checks it. The confirm then saves that row's host, which is
        // asserted both on the page and in storage.
        rows.getChildAt(1).performClick();
        dialog[0].getView().findViewById(R.id.test_environment_confirm).performClick();
        assertEquals("https://api-test2.app.example", page.getCurrentHost());
        int buildType = BuildType.getBuildType();
        // The storage key depends on the build type: type 1 or 2 reads key_test_environment, and
        // any other type reads key_online_host. This is the same choice the second test makes when
        // it writes the key.
        assertEquals("https://api-test2.app.example", KeyValueStore.getInstance("")
                .getString(buildType == 1 || buildType == 2 ? "key_test_environment" : "key_online_host", ""));
    }

    // The picker opens on the current host's row; confirmed as it opened, that host stays (not the first row's).
    @Test
    public void aListedHostStaysWhenThePickerIsConfirmedAsItOpened() {
        int buildType = BuildType.getBuildType();
        String key = buildType == 1 || buildType == 2 ? "key_test_environment" : "key_online_host";
        KeyValueStore.getInstance("").putString(key, "https://api-test3.app.example");
        // The shared current URL is cleared before the page opens. The page is then expected to
        // show the stored host, which the checks on row index 2 and on storage confirm.
        SharedState.currentUrl = null;
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/about/change_environment").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        ChangeEnvironmentActivity page = Robolectric.buildActivity(ChangeEnvironmentActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

        page.binding.testEnvironment.performClick();
        ChangeEnvironmentDialog[] dialog = new ChangeEnvironmentDialog[1];
        waitFor(() -> (dialog[0] = picker(page)) != null && dialog[0].getView() != null);
        RecyclerView rows = dialog[0].getView().findViewById(R.id.test_environment_container);
        // Index 2 must exist, because the stored host is expected on the third row, already
        // checked when the picker opens.
        waitFor(() -> rows.getChildCount() > 2);
        assertTrue(((CheckBox) rows.getChildAt(2).findViewById(R.id.change_environment_check_box)).isChecked());

        dialog[0].getView().findViewById(R.id.test_environment_confirm).performClick();
        assertEquals("https://api-test3.app.example", page.getCurrentHost());
        assertEquals("https://api-test3.app.example", KeyValueStore.getInstance("").getString(key, ""));
    }

    /**
     * Returns the first ChangeEnvironmentDialog among the page's fragments, or null while none has
     * been added, which keeps the waits above polling.
     */
    private static ChangeEnvironmentDialog picker(ChangeEnvironmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeEnvironmentDialog) {
                return (ChangeEnvironmentDialog) f;
            }
        }
        return null;
    }
}
