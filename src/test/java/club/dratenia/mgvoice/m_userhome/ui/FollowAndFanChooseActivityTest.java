/*
 * Builds a StoreGoodsDetail, wraps it with Parceler and passes it as the goods extra through
 * RouteHelper's postcard, then drives the picker. It waits for the resumed follow list and taps
 * the second user. It then confirms in the dialog and reads the result the activity set. The
 * helpers scan the fragment manager on each call, so they return null until the matching fragment
 * and its views exist.
 */
package club.dratenia.mgvoice.m_userhome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

// The store's give button opens the follow/fans picker: it lists whom the user follows, and picking one and
// confirming hands that user back to the store.
@RunWith(AppTestRunner.class)
public class FollowAndFanChooseActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> request.path.equals("/relation/list/1001/follow")
                ? "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":[{\"id\":\"21\",\"nick\":\"Layla\"},{\"id\":\"22\",\"nick\":\"Omar\"}]}}"
                : null);
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickingAFollowedUserAndConfirmingReturnsThatUser() {
        // Title, category title and price here all show up in the confirmation message.
        StoreGoodsDetail goods = new StoreGoodsDetail();
        goods.setTitle("Rose frame");
        goods.setCategoryTitle("Frames");
        goods.setPrice("30.00");
        Application app = RuntimeEnvironment.getApplication();
        // The wrapped goods object travels as a Parcelable extra named goods.
        RouteHelper.buildPostcard("/me/search/follow_or_fan").withParcelable("goods", Parcels.wrap(goods)).navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(FollowAndFanChooseActivity.class.getName(), intent.getComponent().getClassName());
        FollowAndFanChooseActivity activity = Robolectric.buildActivity(FollowAndFanChooseActivity.class, intent).setup().visible().get();

        // Single-element arrays let the lambdas passed to waitFor store what they found, since
        // captured locals must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // The assignment inside the condition keeps the list found on the last poll for use below.
        waitFor(() -> (list[0] = followList(activity)) != null && list[0].getChildCount() > 1);
        // The follow list request uses the logged-in id 1001 and pages of 20.
        assertTrue(server.requests.toString(), server.requests.contains("GET /relation/list/1001/follow?page=1&count=20"));
        TextView second = list[0].getChildAt(1).findViewById(R.id.name);
        assertEquals("Omar", second.getText().toString());

        list[0].getChildAt(1).performClick();
        ConfirmDialog[] dialog = new ConfirmDialog[1];
        waitFor(() -> (dialog[0] = confirmDialog(activity)) != null && dialog[0].getView() != null);
        TextView message = dialog[0].getView().findViewById(R.id.common_message);
        // Price "30.00" appears as "30", alongside the title, the category and the picked name.
        assertEquals("Give Rose frame (Frames, 30) to Omar?", message.getText().toString());
        dialog[0].getView().findViewById(R.id.fl_common_ok).performClick();

        // No wait is needed: the page is finishing as soon as OK is clicked.
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // 22 and Omar come from the second user in the server's list, the row tapped.
        assertEquals("22", shadow.getResultIntent().getStringExtra("userId"));
        assertEquals("Omar", shadow.getResultIntent().getStringExtra("userName"));
    }

    private static RecyclerView followList(FollowAndFanChooseActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed SearchFollowFragment whose refresh view is already set counts; any
            // other fragment is skipped.
            if (f instanceof SearchFollowFragment && f.isResumed() && ((SearchFollowFragment) f).refreshRecyclerView != null) {
                return ((SearchFollowFragment) f).refreshRecyclerView.getRecyclerView();
            }
        }
        return null;
    }

    private static ConfirmDialog confirmDialog(FollowAndFanChooseActivity activity) {
        // Returns the first ConfirmDialog added, or null while there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                return (ConfirmDialog) f;
            }
        }
        return null;
    }
}
