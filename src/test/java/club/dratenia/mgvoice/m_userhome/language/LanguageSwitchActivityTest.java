/*
 * Walks the language page from its route to a restart. It waits for the language list to bind,
 * checks that the checked box follows the tap, then presses the title bar's end text. Afterwards
 * it checks both the activity started and the locale of the application's resources. The server
 * handler returns null for every request, so no reply feeds this page.
 */
package club.dratenia.mgvoice.m_userhome.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TitleBar;
import club.dratenia.mgvoice.splash.SplashActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A logged-in user opens the language page from the profile's entry, picks Arabic and saves: the app restarts in Arabic.
@RunWith(AppTestRunner.class)
public class LanguageSwitchActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> null);
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickingArabicAndSavingRestartsTheAppInArabic() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/language").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        LanguageSwitchActivity activity = Robolectric.buildActivity(LanguageSwitchActivity.class, intent).setup().visible().get();

        RecyclerView list = activity.findViewById(R.id.rv_lang_switch);
        // More than one row guarantees row 1 exists before getChildAt(1) is read.
        waitFor(() -> list.getChildCount() > 1);
        // English is checked while the app speaks it; Arabic is the second row.
        assertEquals(activity.getString(R.string.language_en), name(list, 0));
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_lang_switch)).isChecked());
        assertEquals(activity.getString(R.string.language_ar), name(list, 1));

        list.getChildAt(1).performClick();
        // Waits for the rebind that checks the tapped row; row 0 must then be unchecked, so only
        // one language is checked at a time.
        waitFor(() -> ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_lang_switch)).isChecked());
        assertTrue(!((CheckBox) list.getChildAt(0).findViewById(R.id.cb_lang_switch)).isChecked());

        TitleBar titleBar = activity.findViewById(R.id.title_bar);
        // The title bar's end text saves the choice.
        titleBar.getEndTextView().performClick();

        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The first locale in the application's resource configuration must now be "ar".
        assertEquals("ar", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_lang_switch_name)).getText().toString();
    }
}
