/*
 * Click listener bound to one chat message and the UserChatView showing it; a click asks that
 * view's messageClickListener to resend the message.
 */
package app.chat.ui;

import android.view.View;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.ui.widget.UserChatView;

import app.chat.handlers2.ChatMessageCallbacks;

public final class ChatMessageClickListener implements View.OnClickListener {
    public final IMChatMessage message;
    public final UserChatView chatView;

    public ChatMessageClickListener(UserChatView userChatView, IMChatMessage chatMessage) {
        this.chatView = userChatView;
        this.message = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, not at construction, so a listener set or cleared
        // later is used; when it is null the click does nothing.
        ChatMessageCallbacks chatMessageCallbacks = this.chatView.messageClickListener;
        if (chatMessageCallbacks != null) {
            chatMessageCallbacks.onMessageResend(this.message);
        }
    }
}
