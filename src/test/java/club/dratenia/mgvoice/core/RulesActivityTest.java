package club.dratenia.mgvoice.core;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.widget.TextView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A rules link, as the game page's and the daily tasks' rule buttons open it: the page shows the title and rule it is given.
@RunWith(AppTestRunner.class)
public class RulesActivityTest {

    @Test
    public void theRulesPageShowsTheTitleAndRuleItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        RouteHelper.buildPostcard("/common/rules").withString("title", "Rules").withString("rule", "Play <b>fair</b>").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        RulesActivity page = Robolectric.buildActivity(RulesActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("Rules", page.getSupportActionBar().getTitle().toString());
        assertEquals("Play fair", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
    }
}
