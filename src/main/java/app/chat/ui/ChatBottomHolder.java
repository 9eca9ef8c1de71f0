/*
 * Holds a single ChatBottomView in a final field, set once by the constructor and never
 * reassigned.
 */
package app.chat.ui;

import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView;

public final class ChatBottomHolder {
    public final ChatBottomView chatBottomView;

    public ChatBottomHolder(ChatBottomView chatBottomView) {
        this.chatBottomView = chatBottomView;
    }
}
