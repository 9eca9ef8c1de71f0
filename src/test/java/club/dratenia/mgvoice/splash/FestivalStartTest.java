package club.dratenia.mgvoice.splash;

import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import app.util3.FestivalCrystalManager;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

// The start asks the server whether the crystal festival is on, and the festival art follows its answer.
@RunWith(AppTestRunner.class)
public class FestivalStartTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(request -> request.path.equals("/burst_crystal/festival")
                ? "{\"err\":0,\"data\":{\"is_festival\":true}}" : null);
    }

    @After
    public void stopServer() {
        // The festival state is the process's: later tests start without it
        FestivalCrystalManager.isFestival = false;
        server.stop();
    }

    @Test
    public void startTurnsTheFestivalOnAsTheServerSays() {
        FestivalCrystalManager.isFestival = false;
        Robolectric.buildActivity(SplashActivity.class).setup();

        waitFor(() -> FestivalCrystalManager.isFestival);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /burst_crystal/festival")));
    }
}
