/*
 * Redraws the send, read and gift status widgets of one chat message row when run, but only while
 * the holder's lifecycle is at least STARTED. targetState picks how much is redrawn. 1 refreshes
 * the send states, the left status view and the read state. 3 also updates the ask-send-to-me
 * widget and the right-hand gift status view. Any other value does nothing. Every view lookup and
 * every holder.message read is null-checked, so a row layout lacking one of these views simply
 * skips it.
 */
package app.chat.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;
import club.dratenia.mgvoice.m_message.ui.widget.MessageStatesView;
import club.dratenia.mgvoice.m_message.ui.widget.good.ChatGoodAskSendToMeView;

import app.chat.ui.MessageStatesKt;

/**
 * Refreshes the send state views of a chat message once the holder is at least started.
 */
public final class MessageStatesUpdater
    implements Runnable {

    public final IMViewHolder holder;
    public final int targetState;

    public MessageStatesUpdater(IMViewHolder holder, int targetState) {
        super();

        this.holder = holder;
        this.targetState = targetState;
    }

    @Override
    public final void run() {

        // Lifecycle.State is ordered DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED, so a
        // result of 0 or more accepts only STARTED and RESUMED.
        if (holder.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            if (targetState != 1) {
                if (targetState == 3) {
                    ChatGoodAskSendToMeView askSendToMeView =
                        (ChatGoodAskSendToMeView) holder.getView(R.id.chat_good_to_me);
                    if (askSendToMeView != null) {
                        IMChatMessage message = holder.message;
                        if (message != null) {
                            askSendToMeView.update(message);
                        }
                    }

                    holder.updateSendStates();
                    MessageStatesView leftStatesView =
                        (MessageStatesView) holder.getView(R.id.content_send_states_left);
                    if (leftStatesView != null) {
                        IMChatMessage message = holder.message;
                        if (message != null) {
                            MessageStatesKt.updateStatusView(leftStatesView, message.getState());
                        }
                    }


                    MessageStatesView statesView = (MessageStatesView) holder.getView(R.id.gift_content_send_states_right);
                    if (statesView != null) {
                        IMChatMessage message = holder.message;
                        if (message != null) {
                            // 1 shows loading, 5 shows the fail icon
                            int state = message.getState();
                            // For example, state 5 hides the states and then makes failIcon
                            // visible, while state 2 only hides them.
                            if (state != 1) {
                                if (state != 5) {
                                    statesView.hideStates();
                                } else {
                                    // hideStates runs first and the fail icon is made visible
                                    // afterwards, so the icon ends up shown.
                                    statesView.hideStates();
                                    ImageView failIcon = statesView.failIcon;
                                    if (failIcon != null) {
                                        failIcon.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                statesView.showLoading();
                            }
                        }
                    }

                    holder.updateReadState();
                }
            } else {
                // targetState 1 touches only the left status view; the gift status view and the
                // ask-send-to-me widget stay as they are.
                holder.updateSendStates();
                MessageStatesView statesView = (MessageStatesView) holder.getView(R.id.content_send_states_left);
                if (statesView != null) {
                    IMChatMessage message = holder.message;
                    if (message != null) {
                        MessageStatesKt.updateStatusView(statesView, message.getState());
                    }
                }

                holder.updateReadState();
            }
        }
    }
}
