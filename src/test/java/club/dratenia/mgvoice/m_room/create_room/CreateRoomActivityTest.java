package club.dratenia.mgvoice.m_room.create_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.useThisApplicationInARouter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment;
import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

// A logged-in user with no room creates one: the my room page's create card, the create screen's form, the
// create request answered by a local server, and the new room entered.
@RunWith(AppTestRunner.class)
public class CreateRoomActivityTest {

    // The server's answer to the my room page's check before the create screen opens
    private volatile String createCheck = "{\"err\":0,\"data\":{}}";
    private LocalServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        server = new LocalServer(request -> request.path.equals("/upload/sign_url")
                ? "{\"err\":0,\"data\":{\"sign_url\":\"" + server.host + "/put/cover.png\",\"filename\":\"cover.png\","
                + "\"file_url\":\"" + server.host + "/img/cover.png\"}}"
                : !request.path.equals("/room/create") ? null
                : request.method.equals("GET") ? createCheck
                : "{\"err\":0,\"data\":{\"id\":\"r900\",\"nick\":\"Mona Lounge\",\"creator_id\":\"u1\",\"country\":\"JO\"}}");

        // ARouter keeps the context of its one init (a process's; here the first test's application), and the
        // create screen enters the new room through it: it is given this test's application.
        useThisApplicationInARouter();

        logInAs(user("u1", "Mona"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void userNamesTheRoomSubmitsAndEntersTheNewRoom() {
        Application app = RuntimeEnvironment.getApplication();
        // The server allows it and the create screen opens
        MainActivity main = tapCreateOnMyRoomPage();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(server.body("GET /room/create") != null);
        assertEquals(CreateRoomActivity.class.getName(), started[0].getComponent().getClassName());
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, started[0]).setup().get();

        // The name comes filled in from the user's own name; the user writes another and an announcement
        assertEquals("Mona's room", screen.binding.createRoomNameInput.getText().toString());
        screen.binding.createRoomNameInput.setText("Mona Lounge");
        screen.binding.createRoomAnnouncementInput.setText("Welcome all");
        assertTrue(screen.binding.createRoomConfirm.isEnabled());
        screen.binding.createRoomConfirm.performClick();

        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent room = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("r900", room.getStringExtra("room_id"));
        assertTrue(screen.isFinishing());
        String sent = server.body("POST /room/create");
        assertTrue(sent, sent.contains("\"nick\":\"Mona Lounge\"") && sent.contains("\"announce_title\":\"Welcome all\""));
    }

    // A cover picked from the gallery is uploaded first, and the room is created with its address.
    @Test
    public void aPickedCoverIsUploadedAndTheRoomIsCreatedWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        screen.binding.createRoomAvatar.performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        File png = folder.newFile("cover.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        ArrayList<ImageInfo> picked = new ArrayList<>();
        picked.add(new ImageInfo(Uri.fromFile(png).toString()));
        Shadows.shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("paths", picked));

        screen.binding.createRoomConfirm.performClick();
        // The starts so far end with the picker's; the new room's follows
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null
                && RoomActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertTrue(server.requests.toString(), server.requests.contains("PUT /put/cover.png"));
        String sent = server.body("POST /room/create");
        assertTrue(sent, sent.contains("\"icon\":\"" + server.host + "/img/cover.png\""));
    }

    @Test
    public void userWhoseLevelIsTooLowIsToldSoAndStays() {
        createCheck = "{\"err\":-11,\"err_msg\":\"Reach level 5 to create a room\"}";
        MainActivity main = tapCreateOnMyRoomPage();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LevelInsufficientDialog));

        LevelInsufficientDialog dialog = (LevelInsufficientDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LevelInsufficientDialog).findFirst().get();
        assertEquals("Reach level 5 to create a room",
                ((TextView) dialog.getView().findViewById(R.id.level_insufficient_desc)).getText().toString());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    // The form counts the name against its limit and the confirm button says what it does
    @Test
    public void createFormCountsTheNameAgainstItsLimitAndNamesItsButton() {
        MainActivity main = tapCreateOnMyRoomPage();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, started[0]).setup().get();

        assertEquals("11/30", screen.binding.createRoomNameInputCount.getText().toString());
        assertEquals(screen.getString(R.string.create_room_confirm), screen.binding.createRoomConfirm.getText().toString());
    }

    // Home, the room tab's my room page, its create card, as a user with no room finds them
    private MainActivity tapCreateOnMyRoomPage() {
        Application app = RuntimeEnvironment.getApplication();
        RouteHelper.buildPostcard("/home/tab").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        waitFor(() -> myRoom(main) != null && myRoom(main).getMBinding() != null);
        myRoom(main).getMBinding().iMyRoomCreateRoom.tabMyRoomCreateContainer.performClick();
        return main;
    }

    private static TabMyRoomFragment myRoom(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (!(tab instanceof TabRoomFragment) || !tab.isAdded()) {
            return null;
        }
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof TabMyRoomFragment) {
                return (TabMyRoomFragment) f;
            }
        }
        return null;
    }
}
