/*
 * Follows a two-step start from the super admin's mic-seat page. The send page is built from its
 * route and its right image view is clicked. The activity that click starts is built from the
 * intent recorded on the send page's shadow. The local server answers only the send logs path,
 * with one record, and the test checks that the records list shows that record's show_id.
 */
package club.dratenia.mgvoice.m_userhome.super_admin;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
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

// The super admin's mic-seat page: its records icon opens the list of the seats sent.
@RunWith(AppTestRunner.class)
public class SuperAdminSendMicCountRecordsActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(request -> request.path.equals("/super_admin/multiple_mike/send_logs")
                ? "{\"err\":0,\"data\":{\"objects\":[{\"date\":\"2026-12-01\",\"show_id\":\"88001\",\"seat\":\"12\",\"valid_days\":\"7\"}]}}"
                : null);
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRecordsIconListsTheSeatsSent() {
        Application app = RuntimeEnvironment.getApplication();
        // The plain route carries no extras.
        ARouter.getInstance().build("/me/super_admin/send_mic").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        SuperAdminSendMicCountActivity send = Robolectric.buildActivity(SuperAdminSendMicCountActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

        // The right image view is read straight from the activity's field.
        send.rightImageView.performClick();
        // The intent comes from the send page's shadow, since that page started the records page.
        SuperAdminSendMicCountRecordsActivity records = Robolectric.buildActivity(SuperAdminSendMicCountRecordsActivity.class,
                Shadows.shadowOf(send).getNextStartedActivity()).setup().visible().get();

        RecyclerView list = records.findViewById(R.id.rv_records);
        // Exactly one row, matching the single record in the server's reply.
        waitFor(() -> list.getChildCount() == 1);
        // tv_uid shows the record's show_id.
        assertEquals("88001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_uid)).getText().toString());
    }
}
