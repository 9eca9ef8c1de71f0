/*
 * Drives the daily sign-in page against a local server that answers only the sign-in path. A GET
 * returns seven day awards and an opened flag, both built from the shared signed flag that a POST
 * sets, so any GET after the POST shows the signed state. The test opens the page through ARouter,
 * waits for the awards and the sign button, clicks it, then checks the button's text and selection
 * and the ids the POST carried.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

// A logged-in user opens the daily sign-in page as the store's sign-in dialog does, sees the week's awards and signs in.
@RunWith(AppTestRunner.class)
public class DailySignInActivityTest {

    private LocalServer server;
    /**
     * Set from the server's request handler on POST and read when later GET answers are built, so
     * it is volatile for the handler's threads.
     */
    private volatile boolean signed;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            if (!request.path.equals("/user/new/sign_in")) {
                return null;
            }
            if (request.method.equals("POST")) {
                signed = true;
                return "{\"err\":0,\"data\":{\"first\":true}}";
            }
            StringBuilder awards = new StringBuilder();
            for (int day = 1; day <= 7; day++) {
                // Only day 1 after the POST gets open 2; every other entry gets 0. For example,
                // day 3 yields {"name":"Day 3 coins","open":0,"image":""}, with a comma before
                // each entry after the first.
                awards.append(day == 1 ? "" : ",").append("{\"name\":\"Day ").append(day).append(" coins\",\"open\":").append(day == 1 && signed ? 2 : 0).append(",\"image\":\"\"}");
            }
            // opened is 1 before the POST and 0 after. The id 3 and ac_id 9 here are what the
            // sign-in body is later expected to carry.
            return "{\"err\":0,\"data\":{\"id\":3,\"ac_id\":9,\"opened\":" + (signed ? 0 : 1) + ",\"award\":[" + awards + "]}}";
        });
        // The dialog navigates without a context: ARouter's own, this test's application.
        useThisApplicationInARouter();
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theUserSeesTheWeeksAwardsAndSignsIn() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/room/daily_sign_in/main").navigation();
        // Navigating without a context starts the page from the application, so the intent is
        // taken from the application's shadow.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        DailySignInActivity activity = Robolectric.buildActivity(DailySignInActivity.class, intent).setup().visible().get();

        TextView sign = activity.binding.tvSignIn;
        // Waiting for the seventh step as well as the button text makes sure the list is filled
        // and laid out, since award gives null until then.
        waitFor(() -> activity.getString(R.string.sign).contentEquals(sign.getText()) && "Day 7 coins".equals(award(activity, 6)));
        assertEquals("Day 1 coins", award(activity, 0));
        assertFalse(sign.isSelected());

        sign.performClick();
        // Waits for the button to read already signed in before the POST body is read.
        waitFor(() -> activity.getString(R.string.already_signed_in).contentEquals(sign.getText()));
        // The sign-in names the server's sign-in and activity ids.
        String body = server.body("POST /user/new/sign_in");
        assertTrue(body, body.contains("\"id\":3") && body.contains("\"ac_id\":9"));
        assertTrue(sign.isSelected());
    }

    // The award name shown in the step at that position, or null while it is not laid out
    private static String award(DailySignInActivity activity, int position) {
        RecyclerView.ViewHolder holder = activity.binding.rvSignIn.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_awardName)).getText().toString();
    }
}
