/*
 * A follow deep link is sent through ARouter while a LocalServer records the requests that reach
 * it. The test then polls until the follow POST for the link's userId has arrived and the stat
 * cache file holds the eventId from the link's extra JSON.
 */
package app.deeplink;

import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.net.Uri;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

// A link that follows a user (no confirm text) follows them on the server and reports the link's own stat event.
@RunWith(AppTestRunner.class)
public class FollowLinkTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The test reads only server.requests, the requests that arrived, and never the answers.
        server = new LocalServer(request -> null);
        useThisApplicationInARouter();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFollowLinkFollowsTheUserAndReportsItsStatEvent() {
        Application app = RuntimeEnvironment.getApplication();
        // Logs in u1 first; the user to follow, u9, comes from the link's userId.
        logInAs(user("u1", "Mona"));

        // extra is URL-encoded JSON; its eventId is the text the stat check below looks for.
        ARouter.getInstance().build(Uri.parse("msalam:///http/follow_user?userId=u9&extra="
                + Uri.encode("{\"eventId\":\"spring_follow\",\"from\":\"banner\"}"))).navigation(app);

        // waitFor keeps polling, since navigation may return before the request has gone out.
        waitFor(() -> server.requests.contains("POST /relation/u9/follow"));
        // The stat events the app keeps until they are sent
        File stats = app.getFileStreamPath("__stat_cache.json");
        waitFor(() -> {
            try {
                // The file may not exist yet, so it is checked before reading; an IOException
                // becomes an AssertionError and fails the test.
                return stats.exists() && new String(Files.readAllBytes(stats.toPath())).contains("spring_follow");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
