package club.dratenia.mgvoice.m_room.room;

import static club.dratenia.mgvoice.TestSupport.logInAs;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import app.about.handlers.RouteHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;

import okio.ByteString;
import room.message.codec.RoomMessageParser;

/** Mona enters a room as the room list does: the route, the room service bound to the screen, the screen. */
public final class RoomEntry {
    public final ServiceController<RoomService> service;
    public final ActivityController<RoomActivity> controller;

    public RoomEntry(String roomId) {
        Application app = RuntimeEnvironment.getApplication();
        logInAs(user("u1", "Mona"));
        RouteHelper.buildPostcard("/room/room").withString("room_id", roomId).withString("from", "recommendList").navigation(app);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        // Robolectric binds no service by itself: the room service gets the bind intent the screen sends
        Intent bind = new Intent(app, RoomService.class).putExtras(started[0]);
        service = Robolectric.buildService(RoomService.class, bind).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), service.get().onBind(bind));
        controller = Robolectric.buildActivity(RoomActivity.class, started[0]).setup();
    }

    // A room push as the room socket decodes it, handed to the room service as its subscriber does
    public static void push(RoomService service, String json) {
        service.handleMessage(RoomMessageParser.INSTANCE.decode(ByteString.of(("\0" + json).getBytes(StandardCharsets.UTF_8))));
    }
}
