/*
 * Checks that the welcome gift page, opened through its route with biz_type 3, renders the single
 * gift the local server returns for the gift list. The server answers only the gift list path,
 * with one category holding one gift. The activity is built from the intent recorded on the
 * application and made visible so its list lays out, and the gift's name and duration are read off
 * the first matching views.
 */
package club.dratenia.mgvoice.m_userhome.give_welcome_gift;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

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

// The welcome gift page lists the gifts of each category, each card with how long the gift lasts.
@RunWith(AppTestRunner.class)
public class GiveWelcomeGiftActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // One category with one gift whose days is 7, which the card must show as "7 days".
        server = new LocalServer(request -> request.path.equals("/super_admin/gift/list")
                ? "{\"err\":0,\"data\":{\"objects\":[{\"category\":\"Frames\",\"data\":[{\"id\":5,\"name\":\"Rose frame\",\"picture\":\"\",\"days\":7,\"value\":3}]}]}}"
                : null);
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGiftCardSaysHowManyDaysTheGiftLasts() {
        Application app = RuntimeEnvironment.getApplication();
        // biz_type travels as an int extra on the recorded intent.
        ARouter.getInstance().build("/me/give_welcome_gift").withInt("biz_type", 3).navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Activity page = Robolectric.buildActivity(GiveWelcomeGiftActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().visible().get();

        // tv_time exists only once a gift card is bound, so this waits for the server data to
        // reach the screen; findViewById returns the first match, which with one gift is that
        // gift's card.
        waitFor(() -> page.findViewById(R.id.tv_time) != null);
        assertEquals("Rose frame", ((TextView) page.findViewById(R.id.tv_goodsName)).getText().toString());
        assertEquals("7 days", ((TextView) page.findViewById(R.id.tv_time)).getText().toString());
    }
}
