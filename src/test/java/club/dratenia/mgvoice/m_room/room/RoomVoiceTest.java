/*
 * Runs the room screen against a local server and reads the voice engine's state back through the
 * static calls on api. Each test puts JSON answers into `answers` by path before the screen asks
 * for them, because the server's handler looks each path up as a request comes in. enterRoom
 * builds the screen and service through RoomEntry and returns once the room name shows, so the
 * room info has loaded. startServer takes the engine out of every channel, and stopServer ends the
 * screen, then the service, then the server; request bodies are read back with server.body, keyed
 * by method and path.
 */
package club.dratenia.mgvoice.m_room.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.ForegroundTracker;
import app.provider.ProviderHolder;
import app.socket.EventCodeMapper;
import app.util3.ServerClock;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import com.youme.voiceengine.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The room's voice channel as the voice engine's stand-in records it: the room listens on entry, speaks from a seat,
// follows the mic button, mutes an idle seat and then takes it down, obeys the engine's down-mic notice, and takes the
// room's auto seat.
@RunWith(AppTestRunner.class)
public class RoomVoiceTest {

    /**
     * The id is also written literally into the JSON and into every answer path, so changing it
     * here alone would leave the paths pointing at the old room.
     */
    private static final String ROOM_ID = "r100";
    /**
     * Spliced into the room info answer; enterRoom waits for this nick to show.
     */
    private static final String ROOM = "\"room_info\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\"},"
            + "\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"}";
    /**
     * Seat 0 holds the creator in every seat list this class builds, so the first seat the user
     * can take is seat 1.
     */
    private static final String HOST = "{\"mike_num\":0,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}}";
    /**
     * Seats 2 and 3 stay empty, so each seat list has four entries, 0 to 3, and only seat 1
     * changes between answers.
     */
    private static final String EMPTY_SEATS = "{\"mike_num\":2},{\"mike_num\":3}";

    private LocalServer server;
    /**
     * Written by the test while the server's handler reads it, hence a concurrent map; an answer
     * must be in place before the click or timer that sends its request.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Kept in fields so stopServer can end them; both stay null when a test fails before
     * enterRoom.
     */
    private org.robolectric.android.controller.ActivityController<RoomActivity> controller;
    private org.robolectric.android.controller.ServiceController<RoomService> service;

    @Before
    public void startServer() throws Exception {
        // Paths with no answer get LocalServer.EMPTY.
        server = new LocalServer(request -> answers.getOrDefault(request.path, LocalServer.EMPTY));
        // The engine starts as a fresh process has it: in no channel
        ProviderHolder.getProvider();
        api.leaveChannelAll();
    }

    @After
    public void stopServer() {
        // Null when the test never reached enterRoom.
        if (controller != null) {
            // Walks the activity through pause, stop and destroy in that order.
            controller.pause().stop().destroy();
        }
        // The room ends, so its timers and engine listener don't outlive the test
        if (service != null) {
            service.destroy();
        }
        // Stopped last, after the screen and service that send its requests.
        server.stop();
    }

    @Test
    public void roomListensOnEntryAndSpeaksFromASeatAndWithTheMicButton() {
        // Seat 1 starts empty and the user is a plain member.
        room("{\"mike_num\":1}", "\"my_info\":{\"role\":\"member\"}");
        RoomActivity room = enterRoom();
        // Entering alone joins the room's channel as a listener: role 3 with the microphone muted.
        waitFor(() -> api.isInChannel(ROOM_ID) && api.getUserRole() == 3);
        assertTrue(api.getMicrophoneMute());

        // The bar's mic button takes the first free seat
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Set before the click so the up request comes back with seat 1 holding the user.
        answers.put("/room/r100/mike/up", seats("{\"mike_num\":1,\"user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}"));
        RoomBottomView bar = room.findViewById(R.id.room_bottom_view);
        View mic = room.findViewById(R.id.bottom_mic_operate_view);
        // The bar's mode steps through 0 before the click, 1 once seated and 2 once the mic is
        // closed; each click waits for the mode it expects so it hits the right action.
        waitFor(() -> bar.getVisibilityMode() == 0);
        mic.performClick();
        waitFor(() -> api.getUserRole() == 5 && !api.getMicrophoneMute());
        // Only the seat number is sent: seat 0 is the creator's, so the first free seat is 1.
        assertEquals("{\"mike_num\":1}", server.body("POST /room/r100/mike/up"));

        // The button closes the seat's mic, then opens it
        answers.put("/room/r100/mike/close", seats("{\"mike_num\":1,\"is_closed\":true,\"user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}"));
        // Mode 1 shows the up answer has reached the bar, so this click closes the mic.
        waitFor(() -> bar.getVisibilityMode() == 1);
        mic.performClick();
        // Closing the seat's mic mutes the engine's microphone.
        waitFor(api::getMicrophoneMute);
        // The open answer drops is_closed, so the seat comes back with its mic open.
        answers.put("/room/r100/mike/open", seats("{\"mike_num\":1,\"user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}"));
        waitFor(() -> bar.getVisibilityMode() == 2);
        mic.performClick();
        waitFor(() -> !api.getMicrophoneMute());

        // The user's own card leaves the seat: the room listens again
        answers.put("/room/r100/user/u1/info", "{\"err\":0,\"data\":{\"is_on_mike\":true}}");
        // The down answer empties seat 1 again.
        answers.put("/room/r100/mike/down", seats("{\"mike_num\":1}"));
        RecyclerView seats = room.findViewById(R.id.room_mic_container);
        // A one-slot array lets the polling lambda hand the found view back out.
        View[] ownSeat = new View[1];
        waitFor(() -> {
            // Measured and laid out on each poll, 1080 wide with an unspecified height, so the
            // list has bound rows to find; adapter position 1 is seat 1, after the creator's seat
            // 0.
            seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            seats.layout(0, 0, 1080, seats.getMeasuredHeight());
            RecyclerView.ViewHolder seat = seats.findViewHolderForAdapterPosition(1);
            return seat != null && (ownSeat[0] = seat.itemView) != null;
        });
        // Tapping the user's own seat opens the user's card.
        ownSeat[0].performClick();
        View[] card = new View[1];
        // The info answer marks the user as on the mic, and the test waits until the card is up
        // and its mic action shows.
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UserInfoDialog && (card[0] = f.getView()) != null)
                && card[0].findViewById(R.id.user_info_operation_mic).getVisibility() == View.VISIBLE);
        card[0].findViewById(R.id.user_info_operation_mic).performClick();
        // Back to role 3 with the microphone muted, as on entry.
        waitFor(() -> api.getUserRole() == 3);
        assertTrue(api.getMicrophoneMute());
        // The down request names the user, not the seat.
        assertEquals("{\"user_id\":\"u1\"}", server.body("POST /room/r100/mike/down"));
    }

    @Test
    public void idleSeatIsMutedThenTakenDownWithTheRoomsWarnings() {
        // The user already holds seat 1, and the room's mic timer closes an idle mic at 2 and
        // takes the seat down at 4, each with its own message text.
        room("{\"mike_num\":1,\"user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}", "\"my_info\":{\"role\":\"member\"},\"mike_timer\":"
                + "{\"auto_close_mike_time\":2,\"auto_down_mike_time\":4,\"close_mike_content\":\"Quiet mic closed\",\"down_mike_content\":\"Quiet seat left\"}");
        // All three answers go in before entering so they are in place whenever the timers fire.
        answers.put("/room/r100/mike/close", seats("{\"mike_num\":1,\"is_closed\":true,\"user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}"));
        answers.put("/room/r100/mike/down", seats("{\"mike_num\":1}"));
        answers.put("/room/r100/mike/info", seats("{\"mike_num\":1}"));
        RoomActivity room = enterRoom();
        // Seated on entry with no click: role 5 with the microphone open.
        waitFor(() -> api.getUserRole() == 5 && !api.getMicrophoneMute());

        // The close warning comes first: the microphone is muted but the role is still 5, so the
        // user keeps the seat.
        waitForView(room.messageListLayout, "Quiet mic closed");
        assertTrue(api.getMicrophoneMute());
        assertEquals(5, api.getUserRole());
        assertEquals("{\"user_id\":\"u1\"}", server.body("POST /room/r100/mike/close"));

        // Later the down warning shows and the user drops to role 3, still muted.
        waitForView(room.messageListLayout, "Quiet seat left");
        waitFor(() -> api.getUserRole() == 3);
        assertTrue(api.getMicrophoneMute());
        assertEquals("{\"user_id\":\"u1\"}", server.body("POST /room/r100/mike/down"));
    }

    @Test
    public void enginesDownMicNoticeTakesTheUserOffTheSeatAndShowsItsAlert() {
        // The user starts in seat 1.
        room("{\"mike_num\":1,\"user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}", "\"my_info\":{\"role\":\"member\"}");
        answers.put("/room/r100/mike/down", seats("{\"mike_num\":1}"));
        Application app = RuntimeEnvironment.getApplication();
        // Registered before entering so the tracker follows the room screen's lifecycle from its
        // start.
        app.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        RoomActivity room = enterRoom();
        waitFor(() -> api.getUserRole() == 5 && !api.getMicrophoneMute());

        // The engine hands over a message from its server, as its received-message event
        long now = ServerClock.getInstance().getElapsedMillis() / 1000;
        // event_at is ServerClock's elapsed millis divided by 1000 with integer division, so
        // 1234567 ms gives 1234 and the notice carries the current server time.
        ProviderHolder.getProvider().eventListener.onEvent(EventCodeMapper.map(62), 0, ROOM_ID, "{\"msg_type\":\"down_mike\",\"user_id\":\"u1\","
                + "\"room_id\":\"r100\",\"event_at\":" + now + ",\"effective_duration\":60,\"alert\":\"You were taken off the mic\"}");
        // The take-down goes through the server like a tapped one, with the same body.
        waitFor(() -> server.body("POST /room/r100/mike/down") != null);
        assertEquals("{\"user_id\":\"u1\"}", server.body("POST /room/r100/mike/down"));
        assertEquals(3, api.getUserRole());
        assertTrue(api.getMicrophoneMute());
        View[] alert = new View[1];
        // The notice's alert text shows in a ConfirmDialog on the room screen.
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ConfirmDialog && (alert[0] = f.getView()) != null));
        waitForView(alert[0], "You were taken off the mic");
    }

    @Test
    public void roomWithAnAutoSeatTakesIt() {
        // Seat 1 is empty and the room info names it as the auto seat.
        room("{\"mike_num\":1}", "\"my_info\":{\"role\":\"member\"},\"auto_up_mike\":{\"tag\":\"new\",\"mike_num\":1}");
        // Permission is granted before entering, since the seat is taken during entry with no
        // click.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answers.put("/room/r100/mike/up", seats("{\"mike_num\":1,\"user\":{\"id\":\"u1\",\"nick\":\"Mona\"}}"));
        enterRoom();

        waitFor(() -> api.getUserRole() == 5);
        assertFalse(api.getMicrophoneMute());
        // The same up request a tapped mic button sends.
        assertEquals("{\"mike_num\":1}", server.body("POST /room/r100/mike/up"));
    }

    // The room info with seat 1 as given, and the other fields
    private void room(String seat1, String more) {
        // `more` is appended raw after the seat list, so it must begin with a field and carry no
        // trailing comma.
        answers.put("/room/" + ROOM_ID + "/aggr_info", "{\"err\":0,\"data\":{" + ROOM + ",\"mike_info\":[" + HOST + "," + seat1 + ","
                + EMPTY_SEATS + "]," + more + "}}");
    }

    // A mic request's answer: the room's seats, seat 1 as given
    private static String seats(String seat1) {
        // Mic requests answer with the seats under data.objects, while the room info keeps them
        // under mike_info.
        return "{\"err\":0,\"data\":{\"objects\":[" + HOST + "," + seat1 + "," + EMPTY_SEATS + "]}}";
    }

    private RoomActivity enterRoom() {
        RoomEntry entry = new RoomEntry(ROOM_ID);
        // Stored in the fields so stopServer ends them even when an assertion fails later.
        service = entry.service;
        controller = entry.controller;
        RoomActivity room = controller.get();
        TextView name = room.findViewById(R.id.room_info_desc_id);
        // Waiting for the name means the room info answer has been read before the caller goes on.
        waitFor(() -> "Night Talk".contentEquals(name.getText()));
        return room;
    }
}
