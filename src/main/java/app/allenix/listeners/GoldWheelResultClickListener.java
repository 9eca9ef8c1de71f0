/*
 * Two unrelated click actions share one class, chosen by actionType; target is untyped and cast
 * per branch, so the target and actionType given at construction must match.
 */
package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelResultDialog;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

/**
 * Click listener keyed by an action index.
 *  actionType 0 -> result dialog dismiss button.
 *  otherwise -> room bottom view click (onOriginClickListener.onMoreOperatorClick()).
 */
public final class GoldWheelResultClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public GoldWheelResultClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ((GoldWheelResultDialog) target).dismissAllowingStateLoss();
                break;
            default: {
                // Any actionType other than 0, negatives included, lands here and needs a
                // RoomBottomView target.
                RoomBottomView bottomView = (RoomBottomView) target;
                RoomBottomView.OnOriginClickListener listener = bottomView.getOnOriginClickListener();
                // With no listener registered, the tap does nothing.
                if (listener != null) {
                    listener.onMoreOperatorClick();
                    break;
                }
                break;
            }
        }
    }
}
