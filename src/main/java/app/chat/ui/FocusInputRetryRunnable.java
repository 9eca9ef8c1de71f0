/*
 * Runnable that, when run, requests focus on the edit field held in a ChatInputView's binding,
 * with the same body as the other focus runnables here; a null binding or null edit field makes
 * the run do nothing rather than throw.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.m_message.databinding.ChatBottomInputViewLayoutBinding;
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView;

public final class FocusInputRetryRunnable implements Runnable {
    public final ChatInputView chatInputView;

    public FocusInputRetryRunnable(ChatInputView chatInputView) {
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
