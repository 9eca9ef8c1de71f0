/*
 * Holds two delayed UI actions in one Runnable, chosen by an int. Type 0 flags the guide-follow
 * layout as counting down and makes it visible. Any other type loads the game background image
 * into the match room's background view at that view's current size.
 */
package app.room.callbacks;

import android.view.KeyEvent;
import android.view.View;

import app.binding2.ImagePipelineInitializer;
import app.chat.view.UiUtilsKt;
import app.imageload.ImageConfig;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity;
import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout;

public final class DelayedActionRunnable implements Runnable {
    // 0: show the guide-follow layout, otherwise: load the match room background
    public final int type;
    /**
     * Must be a GuideFollowUserLayout for type 0 and a RoomMatchActivity otherwise, or the cast in
     * run throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public DelayedActionRunnable(KeyEvent.Callback component, int i) {
        this.type = i;
        this.target = component;
    }

    public final void run() {
        int i = this.type;
        KeyEvent.Callback component = this.target;
        switch (i) {
            case 0:
                GuideFollowUserLayout guideFollowUserLayout = (GuideFollowUserLayout) component;
                guideFollowUserLayout.countingDown = true;
                UiUtilsKt.showView(guideFollowUserLayout);
                return;
            default:
                RoomMatchActivity roomMatchActivity = (RoomMatchActivity) component;
                // An activity whose binding or background view is still null is skipped, and no
                // image load starts.
                if (roomMatchActivity.binding != null) {
                    View roomBackground = roomMatchActivity.binding.roomBackground;
                    if (roomBackground != null) {
                        ImageConfig.Builder request = ImagePipelineInitializer.createViewRequest(R.drawable.ic_game_amongus_bg, roomBackground);
                        // getWidth and getHeight return 0 until the view is laid out, so the
                        // requested size is only meaningful when this runs after layout.
                        request.setSize(roomBackground.getWidth(), roomBackground.getHeight());
                        request.load();
                    }
                }
                return;
        }
    }
}
