/*
 * Multi-purpose click listener dispatching on the kind given at construction: 0 focuses a chat
 * input, 1 applies the environment chosen in a ChangeEnvironmentDialog, and any other kind closes
 * a SuperWheelHistoryDialogFragment. The target is stored as Object and cast per kind, so each
 * kind must be paired with the matching target type.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;
import club.dratenia.mgvoice.about.ChangeEnvironmentDialog;
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelHistoryDialogFragment;

import java.util.ArrayList;

import app.about.handlers.ActivityHolder;
import app.image.EventBus;

public final class ChatOptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChatOptionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ChatInputView chatInputView = (ChatInputView) obj;
                ChatBottomView.InputActionListener inputActionListener = chatInputView.inputActionListener;
                if (inputActionListener != null) {
                    inputActionListener.onInputClick();
                }
                // Same as ChatInputClickListener kind 0 except that a FocusInputRunnable is posted
                // after the listener is notified.
                EventBus.post(new FocusInputRunnable(chatInputView));
                return;
            case 1:
                ChangeEnvironmentDialog changeEnvironmentDialog = (ChangeEnvironmentDialog) obj;
                ActivityHolder activityHolder = changeEnvironmentDialog.getCallback();
                if (activityHolder != null) {
                    // The selected position indexes the environment list, e.g. position 2 picks
                    // the third host string; the list is cast to ArrayList, so getEnvironmentList
                    // must return one, and a position out of range throws.
                    int selectedPosition = changeEnvironmentDialog.getSelectedPosition();
                    ChangeEnvironmentActivity changeEnvironmentActivity = activityHolder.activity;
                    changeEnvironmentActivity.setCurrentHost((String) ((ArrayList) changeEnvironmentActivity.getEnvironmentList()).get(selectedPosition));
                    // The detail text is refreshed after setCurrentHost so it reflects the host
                    // just set.
                    changeEnvironmentActivity.updateDetailText();
                }
                // The dialog is dismissed whether or not a callback was attached.
                changeEnvironmentDialog.dismiss();
                return;
            default:
                ((SuperWheelHistoryDialogFragment) obj).dismiss();
                return;
        }
    }
}
