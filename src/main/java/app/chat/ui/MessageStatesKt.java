/*
 * Maps a message send status code onto a MessageStatesView, choosing between a loading indicator,
 * a visible fail icon, or hidden states.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.ui.widget.MessageStatesView;

public final class MessageStatesKt {
    public static final void updateStatusView(MessageStatesView messageStatesView, int status) {
        IMChatMessage.Companion.getClass();
        // Status 1 makes the view visible and shows loading.
        if (status == 1) {
            messageStatesView.setVisibility(View.VISIBLE);
            messageStatesView.showLoading();
        } else if (status != 5 && status != 0) {
            messageStatesView.hideStates();
        } else {
            messageStatesView.setVisibility(View.VISIBLE);
            messageStatesView.hideStates();
            ImageView imageView = messageStatesView.failIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
