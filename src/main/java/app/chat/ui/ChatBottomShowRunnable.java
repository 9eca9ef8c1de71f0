/*
 * Wraps a ChatBottomView in a Runnable whose run switches that view into input mode by calling
 * setInputMode(true), so the switch can be posted or deferred instead of done inline.
 */
package app.chat.ui;

import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;

public final class ChatBottomShowRunnable implements Runnable {
    public final ChatBottomView chatBottomView;

    public ChatBottomShowRunnable(ChatBottomView chatBottomView) {
        this.chatBottomView = chatBottomView;
    }

    @Override
    public final void run() {
        this.chatBottomView.setInputMode(true);
    }
}
