/*
 * Wraps refreshBottomLayout on a ChatBottomView as a Runnable, so the refresh runs on whichever
 * thread or queue executes it.
 */
package app.chat.ui;

import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;

public final class ChatBottomRunnable implements Runnable {
    public final ChatBottomView view;

    public ChatBottomRunnable(ChatBottomView chatBottomView) {
        this.view = chatBottomView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.refreshBottomLayout();
    }
}
