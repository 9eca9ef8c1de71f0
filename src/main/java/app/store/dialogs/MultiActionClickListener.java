/*
 * One click handler for four unrelated views, chosen by action. 0 runs the prop-use check for a
 * DialogUseUniqueID in its lifecycle scope. 1 dismisses a DailySignInDialog. 2 forwards a close
 * click to a RoomHeaderView's header listener. Any other value hides a RoshamboRuleView.
 */
package app.store.dialogs;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog;
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboRuleView;
import club.dratenia.mgvoice.m_room.room.widget.RoomHeaderView;
import club.dratenia.mgvoice.store.my.DialogUseUniqueID;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * The target must be the type that this action's branch casts to, or the click throws
     * ClassCastException.
     */
    public final int action;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                DialogUseUniqueID dialogUseUniqueID = (DialogUseUniqueID) target;
                // launchWhenCreated delays the check until the dialog's lifecycle is at least
                // CREATED.
                LifecycleOwnerKt.getLifecycleScope(dialogUseUniqueID).launchWhenCreated((scope, continuation) -> UsePropCheckCoroutineKt.usePropCheck(dialogUseUniqueID, continuation));
            }
            case 1 -> {
                ((DailySignInDialog)this.target).dismiss();
            }
            case 2 -> {
                RoomHeaderView.HeaderClickListener headerClickListener = ((RoomHeaderView) this.target).getOnHeaderClickListener();
                // With no header listener set, the close click is ignored.
                if (headerClickListener != null) {
                    headerClickListener.onCloseClick();
                }
            }
            default -> {
                RoshamboRuleView roshamboRuleView = (RoshamboRuleView) this.target;
                // getClass() throws NullPointerException here if the target is null.
                roshamboRuleView.getClass();
                UiUtilsKt.setGone(roshamboRuleView);
            }
        }
    }
}
