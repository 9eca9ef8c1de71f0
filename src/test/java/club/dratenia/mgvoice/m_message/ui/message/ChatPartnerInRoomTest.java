/*
 * Checks the chat screen's in-room chip against a local server whose chat detail puts partner 2003
 * on the mic in room r7. The test opens the single chat route through ARouter. It then builds the
 * activity that was started from the recorded intent and waits for the chip to become visible. It
 * checks the chip's label, taps it, and expects a RoomActivity intent that carries that room id.
 */
package club.dratenia.mgvoice.m_message.ui.message;

import static org.junit.Assert.assertEquals;
import static club.dratenia.mgvoice.TestSupport.user;
import static club.dratenia.mgvoice.TestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.AppTestRunner;
import club.dratenia.mgvoice.LocalServer;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// A chat with someone who sits on a room's mic shows "On mic" at the top; a tap on it enters that room.
@RunWith(AppTestRunner.class)
public class ChatPartnerInRoomTest {

    @Test
    public void chatShowsThePartnersRoomAndATapEntersIt() throws Exception {
        // Only the chat detail path gets an answer; any other request gets null from this handler.
        LocalServer server = new LocalServer(request -> request.path.equals("/im/chat/detail")
                ? "{\"err\":0,\"data\":{\"user\":{\"id\":\"2003\",\"nick\":\"Lena\",\"in_room_id\":\"r7\",\"is_on_mike\":true}}}"
                : null);
        try {
            UserSessionManager.Holder.INSTANCE.handleLogin(user("1001", "Mona"));
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric records the start without creating the activity, so the next lines build
            // it from the recorded intent.
            ARouter.getInstance().build("/message/single_chat").withString("userId", "2003").navigation(app);
            waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
            ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
            View chip = chat.findViewById(R.id.in_room);
            waitFor(() -> chip.getVisibility() == View.VISIBLE);
            // Runs queued main-thread work so the label set after the chip appears is in place
            // before it is read.
            ShadowLooper.idleMainLooper();
            assertEquals("On mic", ((TextView) chip.findViewById(R.id.user_home_in_room)).getText().toString());

            chip.performClick();
            waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
            Intent room = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
            // r7 is the in_room_id from the server's chat detail answer.
            assertEquals("r7", room.getStringExtra("room_id"));
        } finally {
            // Cleanup sits in finally, so a failed assertion still logs out and stops the server.
            IMDataManager.onLogout();
            // Runs main-thread work posted by the logout before the server goes away.
            ShadowLooper.idleMainLooper();
            server.stop();
        }
    }
}
