/*
 * Runnable posted by ChatInputClickListener that moves focus to the input view's edit field when
 * run; the binding and the field are read at run time and each is null-checked, so running against
 * an unbound view does nothing.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.m_message.databinding.ChatBottomInputViewLayoutBinding;
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView;

public final class FocusInputDelayRunnable implements Runnable {
    public final ChatInputView chatInputView;

    public FocusInputDelayRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public final void run() {
        ChatBottomInputViewLayoutBinding chatBottomInputViewLayoutBinding = this.chatInputView.binding;
        if (chatBottomInputViewLayoutBinding != null) {
            View bottomOriginEditId = chatBottomInputViewLayoutBinding.bottomOriginEditId;
            if (bottomOriginEditId != null) {
                bottomOriginEditId.requestFocus();
            }
        }
    }
}
