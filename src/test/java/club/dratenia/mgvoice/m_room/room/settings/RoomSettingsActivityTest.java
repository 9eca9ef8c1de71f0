/*
 * Drives the room settings page against a local server that answers room r100. One test checks the
 * rows, the save of a switch, and the hand-off of the loaded room to the mic count page and its
 * save. The other checks that the fee dialog reverts an over-long fee. The room field holds the
 * server's state, and the handler swaps it once an edit body turns tourists on. Rows are found by
 * their visible name text, so each row has to be scrolled into view before it is looked up.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.FullRoomBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The room owner opens the room's settings: the rows show the server's room, a switch saves its setting,
// and the mic count row opens the mic count page on the room's current count, where a new count is saved.
@RunWith(AppTestRunner.class)
public class RoomSettingsActivityTest {

    /**
     * The room starts with tourists off, a mic count of 8 and two choices, 5 and 8. Because 8 is
     * current, "8 mics" starts ticked on the mic count page.
     */
    private static final String ROOM = "{\"err\":0,\"data\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"icon\":\"\","
            + "\"is_tourist_on_mike\":false,\"can_set_quantity_of_mike\":true,\"quantity_of_mike\":8,"
            + "\"mike_num_settings\":[{\"name\":\"5 mics\",\"num\":5},{\"name\":\"8 mics\",\"num\":8}]}}";

    private LocalServer server;
    /**
     * Volatile, so a write made while one request is handled is seen when a later request is
     * answered, whatever thread handles it.
     */
    private volatile String room = ROOM;

    @Before
    public void setUp() throws Exception {
        // As a server does, an edit answers the edited room (the list is rebuilt from the answer)
        server = new LocalServer(request -> {
            // Any request whose body turns tourists on flips the stored room, so later reads of
            // r100 report true. Nothing turns it back off.
            if (request.body != null && request.body.contains("\"is_tourist_on_mike\":1")) {
                room = ROOM.replace("\"is_tourist_on_mike\":false", "\"is_tourist_on_mike\":true");
            }
            // Every path under /room/r100 gets the current room JSON, the edit POST included. All
            // other paths get null.
            return request.path.startsWith("/room/r100") ? room : null;
        });
        logInAs(user("u2", "Host"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsShowTheRoomSaveASwitchAndOpenTheMicCount() {
        // As the room info dialog's edit entry opens it
        Application app = RuntimeEnvironment.getApplication();
        // Opens the page by route with only the room id. The name and count shown below come from
        // the server's answer.
        RouteHelper.buildPostcard("/room/room_edit").withString("room_id", "r100").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        // setup() runs the activity through create, start and resume. visible() attaches its
        // window so the list lays out children that row() can find.
        RoomSettingsActivity activity = Robolectric.buildActivity(RoomSettingsActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String micCountRow = activity.getString(R.string.room_mic_count);
        String touristsMicRow = activity.getString(R.string.room_tourists_mic);
        // The mic count row exists only after the room has loaded, so this also waits for the
        // server's answer.
        waitFor(() -> row(list, micCountRow) != null);

        assertEquals("Night Talk", ((TextView) row(list, "Room name").findViewById(R.id.desc_view)).getText().toString());
        // The 8 shown here comes from quantity_of_mike in ROOM.
        assertEquals("8", ((TextView) row(list, micCountRow).findViewById(R.id.desc_view)).getText().toString());

        // Letting tourists on the mic, further down the list, is saved at once
        scrollTo(activity, list, touristsMicRow);
        ((SwitchCompat) row(list, touristsMicRow).findViewById(R.id.switch_view)).performClick();
        // server.body gives null until that request has arrived, so this waits for the save to be
        // sent.
        waitFor(() -> server.body("POST /room/r100/edit") != null);
        // The message argument prints the body that was actually sent if the check fails.
        assertTrue(server.body("POST /room/r100/edit"), server.body("POST /room/r100/edit").contains("\"is_tourist_on_mike\":1"));

        scrollTo(activity, list, micCountRow);
        row(list, micCountRow).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent micCount = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomMicCountActivity.class.getName(), micCount.getComponent().getClassName());
        // The settings page passes the loaded room itself as a parcelable extra named room, not
        // just its id.
        FullRoomBean room = micCount.getParcelableExtra("room");
        assertNotNull(room);
        RoomMicCountActivity page = Robolectric.buildActivity(RoomMicCountActivity.class, micCount).setup().visible().get();
        RecyclerView options = page.findViewById(R.id.rv_room_mic_count_content);
        waitFor(() -> row(options, "8 mics") != null);
        // The ticked choice is the one whose num equals the room's count of 8.
        assertTrue(((CheckBox) row(options, "8 mics").findViewById(R.id.room_mic_count_check_box)).isChecked());
        assertEquals(false, ((CheckBox) row(options, "5 mics").findViewById(R.id.room_mic_count_check_box)).isChecked());

        // Picking five mics and saving sends the new count; the page closes once it is saved
        row(options, "5 mics").performClick();
        // Waits for the tick to move before saving, so the save carries 5.
        waitFor(() -> ((CheckBox) row(options, "5 mics").findViewById(R.id.room_mic_count_check_box)).isChecked());
        page.findViewById(R.id.end_text).performClick();
        waitFor(page::isFinishing);
        assertTrue(server.body("POST /room/r100/edit"), server.body("POST /room/r100/edit").contains("\"quantity_of_mike\":5"));
    }

    @Test
    public void aFeeTooLongForANumberIsRefusedLikeAFeeAboveTheLimit() {
        Application app = RuntimeEnvironment.getApplication();
        RouteHelper.buildPostcard("/room/room_edit").withString("room_id", "r100").navigation(app);
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        RoomSettingsActivity activity = Robolectric.buildActivity(RoomSettingsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String feeRow = activity.getString(R.string.room_fee);
        // More than one item means the loaded room's rows, the fee row among them, are in the
        // adapter.
        waitFor(() -> activity.adapter.getData().size() > 1);
        scrollTo(activity, list, feeRow);
        row(list, feeRow).performClick();
        // Commits the dialog shown by the click, so it can be found by its tag "fee".
        activity.getSupportFragmentManager().executePendingTransactions();
        RoomFeeSetDialogFragment fee = (RoomFeeSetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fee");

        // Eleven digits: the field goes back to the last fee typed, as for 200001
        fee.getFeeEditText().setText("300");
        // setText runs the field's filters. Eleven digits are beyond the int range, which tops out
        // at 2147483647, and the field is expected to keep the earlier 300.
        fee.getFeeEditText().setText("12345678901");
        assertEquals("300", fee.getFeeEditText().getText().toString());
    }

    /**
     * Searches the adapter's data rather than the views, since rows that are off screen have no
     * views. It then scrolls to the matching position and waits until that row is laid out. If
     * several items match, the list scrolls to the last one.
     */
    private static void scrollTo(RoomSettingsActivity activity, RecyclerView list, String name) {
        for (int i = 0; i < activity.adapter.getData().size(); i++) {
            if (name.contentEquals(((RoomSettingsActivity.Item) activity.adapter.getData().get(i)).getName())) {
                list.scrollToPosition(i);
            }
        }
        waitFor(() -> row(list, name) != null);
    }

    // The shown row whose name text is that, or null
    private static View row(RecyclerView list, String name) {
        // Only attached children are searched. Mic count rows show their name in a different view
        // id, hence the fallback.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView nameView = child.findViewById(R.id.name_view);
            if (nameView == null) {
                nameView = child.findViewById(R.id.room_mic_count_desc);
            }
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return child;
            }
        }
        return null;
    }
}
