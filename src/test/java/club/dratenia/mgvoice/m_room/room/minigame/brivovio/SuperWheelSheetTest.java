/*
 * Enters a room the way the room list does: the router starts the room screen, the test builds
 * RoomService from that intent's extras and registers its binder, then sets up the screen. Once
 * the room name shows, the super wheel is opened by its key and its view laid out 1080 wide to
 * check that its first child is the wheel background covering the whole sheet. The finally block
 * ends the screen and stops the server even when an assertion fails.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.RoomService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

// The room's super wheel opens as a sheet drawn on its wheel background, from edge to edge.
@RunWith(AppTestRunner.class)
public class SuperWheelSheetTest {

    @Test
    public void superWheelSheetLiesOnItsBackground() throws Exception {
        // Only the room info is answered: seats 0 to 7 with the creator in seat 0, and the user
        // has no role.
        LocalServer server = new LocalServer(request -> request.path.equals("/room/r100/aggr_info")
                ? "{\"err\":0,\"data\":{\"room_info\":{\"id\":\"r100\",\"nick\":\"Night Talk\",\"creator_id\":\"u2\",\"show_id\":\"8001\"},"
                + "\"creator_info\":{\"id\":\"u2\",\"nick\":\"Host\"},\"my_info\":{\"role\":\"\"},"
                + "\"mike_info\":[{\"mike_num\":0,\"user\":{\"id\":\"u2\",\"nick\":\"Host\"}},{\"mike_num\":1},{\"mike_num\":2},"
                + "{\"mike_num\":3},{\"mike_num\":4},{\"mike_num\":5},{\"mike_num\":6},{\"mike_num\":7}]}}"
                : null);
        // Null until setup, so the finally block skips it when entry fails.
        ActivityController<RoomActivity> controller = null;
        try {
            Application app = RuntimeEnvironment.getApplication();
            logInAs(user("u1", "Mona"));
            // The router only records the start; the screen is built below from the recorded
            // intent.
            RouteHelper.buildPostcard("/room/room").withString("room_id", "r100").withString("from", "recommendList").navigation(app);
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
            // Robolectric binds no service by itself: the room service gets the bind intent the screen sends
            Intent bind = new Intent(app, RoomService.class).putExtras(started[0]);
            RoomService service = Robolectric.buildService(RoomService.class, bind).create().get();
            // Registers the binder so the screen's bindService reaches this service instance.
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), service.onBind(bind));
            controller = Robolectric.buildActivity(RoomActivity.class, started[0]).setup();
            RoomActivity room = controller.get();
            // The room name shows once the room info answer is in.
            waitFor(() -> "Night Talk".contentEquals(((android.widget.TextView) room.findViewById(club.dratenia.mgvoice.R.id.room_info_desc_id)).getText()));

            room.openGameDialog("super_wheel");
            SuperWheelDialogFragment[] wheel = new SuperWheelDialogFragment[1];
            waitFor(() -> room.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof SuperWheelDialogFragment && (wheel[0] = (SuperWheelDialogFragment) f).getView() != null));
            ViewGroup sheet = (ViewGroup) wheel[0].requireView();
            // Width exactly 1080 and height at most 1920, so the sheet takes the height its
            // content asks for.
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());

            // The background is expected as the sheet's first child.
            View background = sheet.getChildAt(0);
            assertTrue(background instanceof SuperWheelBackgroundView);
            // Checked first so the size equality below cannot pass with both heights 0.
            assertTrue(sheet.getHeight() > 0);
            assertEquals(sheet.getWidth(), background.getWidth());
            assertEquals(sheet.getHeight(), background.getHeight());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop();
        }
    }
}
