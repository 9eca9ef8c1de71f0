/*
 * Stubs /cp/info for a user with no CP, two remaining invites and one keepsake, plus user 1001's
 * follow list of two users, then walks the CP invitation. The bind page is opened by its route,
 * its empty partner place starts CpBindSelectActivity for a result, and the picker is built by
 * hand from the captured intent. Its result is fed back with receiveResult. The invite then passes
 * through a ConfirmDialog, and the POST body the server recorded is checked.
 */
package club.dratenia.mgvoice.m_userhome.cp.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

// A logged-in user without a CP opens the CP page from their profile, picks a partner among the users
// they follow and sends the invitation with the keepsake shown.
@RunWith(AppTestRunner.class)
public class CpBindActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> {
            // An empty cp_users list leaves the partner place empty, and keepsake id 4 is the one
            // the invite must carry.
            if (request.path.equals("/cp/info")) {
                return "{\"err\":0,\"data\":{\"my_info\":{\"id\":\"1001\",\"nick\":\"Me\"},\"cp_users\":[],"
                        + "\"base_info\":{\"remaining_invites\":2,\"keepsakes\":[{\"id\":4,\"name\":\"Ring\",\"coin\":100,\"icon\":\"\"}]}}}";
            } else if (request.path.equals("/relation/list/1001/follow")) {
                return "{\"err\":0,\"data\":{\"has_more\":false,\"objects\":["
                        + "{\"id\":\"2101\",\"show_id\":\"555\",\"nick\":\"Rami\"},{\"id\":\"2102\",\"show_id\":\"556\",\"nick\":\"Sara\"}]}}";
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
    public void pickingAFollowedUserAndInvitingSendsTheInvitation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/cp_bind").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CpBindActivity.class.getName(), intent.getComponent().getClassName());
        CpBindActivity bind = Robolectric.buildActivity(CpBindActivity.class, intent).setup().visible().get();
        // Waiting on keepsakes makes sure the /cp/info response has been applied before the
        // partner place is tapped.
        waitFor(() -> bind.keepsakes != null);

        // The empty partner place opens the picker for a result.
        bind.vb.icAvatarPlaceCp.performClick();
        // Once the route's checks have run; the page's own start (with no request code) is passed over.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = Shadows.shadowOf(bind).peekNextStartedActivityForResult();
            // A start with a negative request code is taken off the queue by
            // getNextStartedActivityForResult, so the wait ends only on a start made with a
            // request code.
            return next != null && (next.requestCode >= 0 || Shadows.shadowOf(bind).getNextStartedActivityForResult() == null);
        });
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(bind).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(16, pick.requestCode);
        CpBindSelectActivity select = Robolectric.buildActivity(CpBindSelectActivity.class, pick.intent).setup().visible().get();
        RecyclerView list = select.vb.recyclerView;
        // Both followed users must be bound as rows before one is picked.
        waitFor(() -> list.getChildCount() == 2);
        // Row 1 is Sara, id 2102; its bind button must finish the picker with RESULT_OK.
        list.getChildAt(1).findViewById(R.id.btn_bind).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        // The picker's result intent goes back to the bind page, which must then hold 2102 as its
        // chosen user.
        Shadows.shadowOf(bind).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        assertEquals("2102", bind.user.id);

        bind.vb.tvInvite.performClick();
        // The invite tap shows a ConfirmDialog fragment, whose view must exist before its OK
        // button can be clicked.
        waitFor(() -> dialog(bind) != null && dialog(bind).getView() != null);
        dialog(bind).getView().findViewById(R.id.fl_common_ok).performClick();
        waitFor(() -> server.body("POST /cp/invite/send") != null);
        // server.body returns the recorded body of that request, parsed here so fields are read
        // regardless of key order.
        JSONObject body = new JSONObject(server.body("POST /cp/invite/send"));
        assertEquals("2102", body.getString("to_uid"));
        assertEquals("4", body.getString("keepsake_id"));
    }

    private static ConfirmDialog dialog(CpBindActivity activity) {
        // Returns the first ConfirmDialog among the activity's fragments, or null while none is
        // shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                return (ConfirmDialog) f;
            }
        }
        return null;
    }
}
