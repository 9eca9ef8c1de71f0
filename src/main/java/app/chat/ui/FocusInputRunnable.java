/*
 * Runnable posted through EventBus by ChatOptionClickListener kind 0; when run it reads the chat
 * input view's binding at that moment and requests focus on its edit field.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.m_message.databinding.ChatBottomInputViewLayoutBinding;
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView;

public final class FocusInputRunnable implements Runnable {
    public final ChatInputView chatInputView;

    public FocusInputRunnable(ChatInputView chatInputView) {
        this.chatInputView = chatInputView;
    }

    @Override
    public final void run() {
        // Either the binding or the edit field may be null when this runs; both checks make that
        // case a no-op instead of a NullPointerException.
        ChatBottomInputViewLayoutBinding chatBottomInputViewLayoutBinding = this.chatInputView.binding;
        if (chatBottomInputViewLayoutBinding != null) {
            View bottomOriginEditId = chatBottomInputViewLayoutBinding.bottomOriginEditId;
            if (bottomOriginEditId != null) {
                bottomOriginEditId.requestFocus();
            }
        }
    }
}
