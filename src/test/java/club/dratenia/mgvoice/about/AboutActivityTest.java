/*
 * Opens the about page through its ARouter route and builds the activity from the intent that
 * route started. It then checks the version text, and that the logo's image request names the
 * launcher icon, which must also decode as a bitmap.
 */
package club.dratenia.mgvoice.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.graphics.BitmapFactory;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The about page, as the settings open it: the app's name and version under its logo, which the image pipeline
// loads from the app icon (an image it can decode).
@RunWith(AppTestRunner.class)
public class AboutActivityTest {

    @Test
    public void theAboutPageShowsTheVersionUnderTheAppIcon() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/about/about").navigation(app);
        // Navigation may complete on a later main-looper task, so the test polls for the started
        // intent before it takes it.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("MgVoice V5.20.1", page.binding.tvAboutInfo.getText().toString());
        BaseImageView logo = (BaseImageView) page.binding.logo;
        // The controller's string form is searched for the icon's resource id between a slash and
        // a comma, so only the whole id matches. On failure the message shows the controller's
        // string.
        assertTrue(String.valueOf(logo.getController()), String.valueOf(logo.getController()).contains("/" + R.mipmap.ic_launcher + ","));
        assertNotNull(BitmapFactory.decodeResource(page.getResources(), R.mipmap.ic_launcher));
    }
}
