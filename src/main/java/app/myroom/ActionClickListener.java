/*
 * Handles a view click in one of two ways, chosen by the kind fixed at construction. Kind 0 casts
 * the target to a room and navigates to the room page, passing its id and "myRoom" as the source.
 * Any other kind casts the target to a callback and invokes it. Each branch casts without
 * checking, so the target's type must match the kind.
 */
package app.myroom;

import android.view.View;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import app.about.handlers.RouteHelper;
import app.splash.ad.SplashWindowPostInvoker;

// Shared click listener: kind 0 opens the given room, any other kind runs the given callback.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Only 0 is treated specially; 1, 2 or -1 all take the callback branch.
     */
    public final int kind;

    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View _v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // A target that is not a BaseRoomBean fails this cast with ClassCastException when
                // the click happens.
                BaseRoomBean room = (BaseRoomBean) target;
                RouteHelper.buildPostcard("/room/room").withString("room_id", room.id).withString("from", "myRoom").navigation();
                break;
            }
            default: {
                SplashWindowPostInvoker win = (SplashWindowPostInvoker) target;
                win.invoke();
                break;
            }
        }
    }
}
