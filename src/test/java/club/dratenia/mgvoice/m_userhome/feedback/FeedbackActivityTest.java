/*
 * Drives the feedback page under Robolectric from its route to the post it sends. A local server
 * answers the reasons request with three reasons, and the test taps one, types a description and
 * submits. It then reads back the JSON body of the create request and the request log to check
 * what the page sent. The route's intent is checked to target FeedbackActivity before it is built
 * into a live activity.
 */
package club.dratenia.mgvoice.m_userhome.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A user opens feedback as the sign-in pages' feedback link does, picks one of the server's reasons,
// describes the problem and sends it; the page closes once the server has it.
@RunWith(AppTestRunner.class)
public class FeedbackActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Only the reasons path gets a body; every other path gets null from this handler.
        // default_reason is 1, yet the test taps the third row, so the expected type "Payment"
        // comes from the tap and not from the default.
        server = new LocalServer(request -> request.path.equals("/config/feedback")
                ? "{\"err\":0,\"data\":{\"contact\":\"Write to us\",\"default_reason\":1,"
                        + "\"reasons\":[\"Bug\",\"Idea\",\"Payment\"]}}"
                : null);
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so the server started in setUp is
        // always stopped.
        server.stop();
    }

    @Test
    public void sendingFeedbackPostsTheChosenReasonAndText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user id "0" set here is what the posted body must carry as user_id.
        ARouter.getInstance().build("/me/feedback").withString("feedbackUserId", "0").navigation(app);
        // The start may not be recorded at once, so this waits with peek, which leaves the intent
        // queued for getNextStartedActivity to take.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        // visible attaches the window so the RecyclerView lays out rows that getChildAt can
        // return.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().visible().get();

        // The server's reasons replace the built-in ones, its default one chosen.
        RecyclerView reasons = activity.getBinding().feedbackRcl;
        waitFor(() -> reasons.getChildCount() == 3);
        // Index 2 is the third reason in the server's order.
        assertEquals("Payment", ((TextView) reasons.getChildAt(2).findViewById(R.id.tv_item_feedback)).getText().toString());
        reasons.getChildAt(2).performClick();

        activity.getBinding().edtFeedbackProblemDesc.setText("The recharge page froze");
        activity.getBinding().btnSubmit.performClick();

        // Waiting for the page to finish makes sure the create request was made before its body is
        // read.
        waitFor(activity::isFinishing);
        JSONObject body = new JSONObject(server.body("POST /user/feedback/create"));
        assertEquals("Payment", body.getString("type"));
        assertEquals("The recharge page froze", body.getString("desc"));
        assertEquals("0", body.getString("user_id"));
        // The request log is the failure message, so a failed check prints every call made.
        assertTrue(server.requests.toString(), server.requests.contains("GET /config/feedback"));
    }
}
