/*
 * Drives the family members page against a local server whose member list has two pages, the
 * second arriving 300 ms late, and checks that the list asks for each page once and shows four
 * members in order. setUp builds the server and logs in, and tearDown stops it. The test routes to
 * the page, builds the activity from the intent the route started, waits for four rows, and then
 * waits one more second of wall time so that a repeated request has time to be recorded before the
 * requests are counted.
 */
package club.dratenia.mgvoice.family.home.members;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// A family's members page whose list has two pages: the list's end asks for the second page once, and each
// member is listed once.
@RunWith(AppTestRunner.class)
public class FamilyMembersPagesTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The second page takes longer than a frame to come, as over a phone's network
        server = new LocalServer(request -> !request.path.equals("/family/member/list") ? null
                : request.query.contains("page=2") ? slowly(page(false, 3, "2003", "2004")) : page(true, 2, "2001", "2002"));
        logInAs(user("1001", "Me"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks the thread that calls the answering lambda for 300 ms and then returns the answer
     * unchanged; an interrupt fails the test as an AssertionError.
     */
    private static String slowly(String answer) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return answer;
    }

    /**
     * Builds one list page holding two members of family f88, each with the same id in user and
     * family_member; next_count is always 20. For example, page(true, 2, "2001", "2002") yields
     * has_more true and next_page 2.
     */
    private static String page(boolean hasMore, int next, String first, String second) {
        return "{\"err\":0,\"data\":{\"has_more\":" + hasMore + ",\"next_page\":" + next + ",\"next_count\":20,\"objects\":["
                + "{\"user\":{\"id\":\"" + first + "\"},\"family_member\":{\"user_id\":\"" + first + "\",\"family_id\":\"f88\"}},"
                + "{\"user\":{\"id\":\"" + second + "\"},\"family_member\":{\"user_id\":\"" + second + "\",\"family_id\":\"f88\"}}]}}";
    }

    @Test
    public void eachPageIsAskedAndListedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/family/members").withString("family_id", "f88").navigation(app);
        // Under Robolectric the route only records the started intent, so the activity is built by
        // hand from that intent, which carries the family_id extra.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        FamilyMembersActivity members = Robolectric.buildActivity(FamilyMembersActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().visible().get();
        MembersFragment list = members.getMembersFragment();
        // At least four rather than exactly four: a page listed twice makes the list longer, and
        // the id check at the end catches it.
        waitFor(() -> list.getAdapter().getData().size() >= 4);
        // One second after the list fills, any late second request for either page has been
        // recorded in server.requests before the counts below.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);

        // The full request list is the failure message, so a wrong count shows every request the
        // server saw.
        assertEquals(server.requests.toString(), 1, server.requests.stream().filter(r -> r.contains("page=1")).count());
        assertEquals(server.requests.toString(), 1, server.requests.stream().filter(r -> r.contains("page=2")).count());
        // The ids must appear in page order with no repeats: the first page's two members, then
        // the second page's two.
        assertEquals("[2001, 2002, 2003, 2004]", list.getAdapter().getData().stream().map(m -> m.getUser().id)
                .collect(Collectors.toList()).toString());
    }
}
