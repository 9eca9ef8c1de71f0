/*
 * Enters room r100 as a super admin through RoomEntry, against a local server whose aggregate info
 * gives the entrant the role super. It then walks two chains of dialogs to the profile-edit limits
 * and checks the exact JSON each one posts. enterRoom keeps the service and the activity
 * controller in fields, so tests can push messages and tearDown can close the activity before the
 * server stops. Dialogs are found by polling the fragment manager until a fragment of the wanted
 * type has a view.
 */
package club.dratenia.mgvoice.m_room.room.super_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;
import static club.dratenia.mgvoice.TestSupport.waitForView;
import static club.dratenia.mgvoice.TestSupport.row;
import static club.dratenia.mgvoice.m_room.room.RoomEntry.push;

import android.view.View;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.RoomEntry;
import club.dratenia.mgvoice.m_room.room.RoomService;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

// A super admin in a room stops profile edits: the user card's admin entry opens the user options, whose
// "Stop profile edits" sends the chosen time and reason for that user; the room options' "Stop room profile
// edits" sends them for the room. Each dialog closes once the server takes it.
@RunWith(AppTestRunner.class)
public class LimitEditDialogsTest {

    private LocalServer server;
    private RoomService service;
    /**
     * Stays null if a test fails before it enters the room, which tearDown checks for.
     */
    private ActivityController<RoomActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Only the aggregate info path is answered. It names u2 as creator, gives one mic, and
        // gives my_info the role super.
        server = new LocalServer(request -> request.path.equals("/room/r100/aggr_info")
                ? "{\"err\":0,\"data\":{\"room_info\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\"},"
                + "\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"},\"mike_info\":[{\"mike_num\":0}],\"my_info\":{\"role\":\"super\"}}}"
                : null);
    }

    @After
    public void stopServer() {
        if (controller != null) {
            // Runs the activity down before the server stops, so the room does not stay running
            // between tests.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void superAdminStopsAUsersProfileEditsFromTheirCard() {
        RoomActivity room = enterRoom();
        // Another user's text; its avatar opens the user's card, whose admin entry opens the options
        push(service, "{\"t\":1,\"s\":\"s2\",\"m\":2,"
                + "\"u\":{\"id\":\"u3\",\"nick\":\"Guest\"},\"c\":{\"text\":\"Hi all\"}}");
        // Finds the message row by its text, then taps the avatar inside that row.
        row(waitForView(room.findViewById(R.id.room_message_list), "Hi all")).findViewById(R.id.room_message_avatar_view).performClick();
        waitForFragment(room, UserInfoDialog.class).requireView().findViewById(R.id.admin).performClick();
        clickItem(waitForView(waitForFragment(room, SuperAdminUserOptionDialog.class).requireView(), room.getString(R.string.limit_user_edit_profile)));

        LimitUserEditDialog limit = waitForFragment(room, LimitUserEditDialog.class);
        clickItem(waitForView(limit.requireView(), room.getString(R.string.one_hour)));
        clickItem(waitForView(limit.requireView(), room.getString(R.string.politics)));
        // The custom time hides and unticks the reason; after another time, a tap ticks it again
        clickItem(waitForView(limit.requireView(), room.getString(R.string.custom_time)));
        clickItem(waitForView(limit.requireView(), room.getString(R.string.one_hour)));
        clickItem(waitForView(limit.requireView(), room.getString(R.string.politics)));
        // With one hour and politics ticked again, confirm has to be enabled.
        assertTrue(limit.requireView().findViewById(R.id.ban_room_confirm).isEnabled());
        limit.requireView().findViewById(R.id.ban_room_confirm).performClick();
        waitFor(() -> server.body("POST /super/user/punish/edit/set") != null);
        // The exact body: user u3, with the one hour pick sent as punish_status 2, politics as
        // reason 2, and an empty description.
        assertEquals("{\"user_id\":\"u3\",\"punish_status\":2,\"reason\":2,\"reason_desc\":\"\"}", server.body("POST /super/user/punish/edit/set"));
        // Polls until the dialog has been detached from the activity.
        waitFor(() -> !limit.isAdded());
    }

    @Test
    public void superAdminStopsTheRoomsProfileEditsFromTheRoomOptions() {
        RoomActivity room = enterRoom();
        // The room's super-admin options, from the super admin's control in the room
        room.superAdminView.performClick();
        clickItem(waitForView(waitForFragment(room, SuperAdminOptionDialog.class).requireView(), room.getString(R.string.limit_room_edit_profile)));

        LimitRoomEditDialog limit = waitForFragment(room, LimitRoomEditDialog.class);
        // one_day is a format string, filled with 1 here to match the text of the one-day row.
        clickItem(waitForView(limit.requireView(), room.getString(R.string.one_day, 1)));
        clickItem(waitForView(limit.requireView(), room.getString(R.string.vulgar)));
        // The typed free-text reason is expected in the body's desc.
        limit.requireView().<android.widget.TextView>findViewById(R.id.ban_room_detail_reason).setText("Rude name");
        limit.requireView().findViewById(R.id.ban_room_confirm).performClick();
        waitFor(() -> server.body("POST /super/room/r100/punish_edit/create") != null);
        // The one-day pick is sent as punish_code 3 and vulgar as reason 3. The room id is in the
        // path, not the body.
        assertEquals("{\"punish_code\":3,\"reason\":3,\"desc\":\"Rude name\"}", server.body("POST /super/room/r100/punish_edit/create"));
        waitFor(() -> !limit.isAdded());
    }

    private RoomActivity enterRoom() {
        RoomEntry entry = new RoomEntry("r100");
        // The entry's service is kept so push can feed it messages.
        service = entry.service.get();
        controller = entry.controller;
        RoomActivity room = controller.get();
        // Waits until the room state records the entering user before any tap.
        waitFor(() -> room.roomState.getUserInRoom() != null);
        return room;
    }

    private static <T extends Fragment> T waitForFragment(RoomActivity room, Class<T> type) {
        // A one-element array lets the lambda hand out the match, since captured locals must be
        // effectively final.
        Fragment[] found = new Fragment[1];
        // The assignment inside the check records each candidate, but anyMatch ends true only for
        // one whose view exists, so requireView() on the result does not throw.
        waitFor(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && (found[0] = f).getView() != null));
        return type.cast(found[0]);
    }

    private static void clickItem(View view) {
        // Taps the row that row() gives for the found view.
        row(view).performClick();
    }

}
