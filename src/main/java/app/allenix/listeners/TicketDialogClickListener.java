/*
 * Handles clicks for two owners with one class. The target is cast according to the int fixed at
 * construction, so passing a target of the wrong type for its index throws ClassCastException on
 * click.
 */
package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

/**
 *  actionType 0 -> ticket dialog close button: dismissAllowingStateLoss().
 *  otherwise -> room bottom view click: onOriginClickListener.onFreeGiftUpdated(false, null).
 */
public final class TicketDialogClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public TicketDialogClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ((GoldWheelTicketDialog) target).dismissAllowingStateLoss();
                break;
            default: {
                RoomBottomView bottomView = (RoomBottomView) target;
                RoomBottomView.OnOriginClickListener listener = bottomView.getOnOriginClickListener();
                // The origin click listener may be unset; when it is null, the click does nothing.
                if (listener != null) {
                    listener.onFreeGiftUpdated(false, null);
                    break;
                }
                break;
            }
        }
    }
}
