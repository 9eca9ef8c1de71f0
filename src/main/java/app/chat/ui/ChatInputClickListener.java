/*
 * Click listener whose behaviour is picked by the kind code given at construction, with the target
 * stored as Object and cast to the type that kind expects.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelHelpDialogFragment;

import app.image.EventBus;

public final class ChatInputClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChatInputClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 needs a ChatInputView target: its input listener, if set, is told first, then
            // focusing the edit field is posted through EventBus as a FocusInputDelayRunnable.
            case 0:
                ChatInputView chatInputView = (ChatInputView) this.target;
                ChatBottomView.InputActionListener inputActionListener = chatInputView.inputActionListener;
                if (inputActionListener != null) {
                    inputActionListener.onInputClick();
                }
                EventBus.post(new FocusInputDelayRunnable(chatInputView));
                return;
            // Any other kind treats the target as a SuperWheelHelpDialogFragment and dismisses it;
            // a target of another type throws ClassCastException.
            default:
                ((SuperWheelHelpDialogFragment) this.target).dismiss();
                return;
        }
    }
}
