/*
 * Forwards a tap on a gift item to the holder's message callbacks as a gift selection.
 */
package app.chat.item;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;

import app.chat.handlers2.ChatMessageCallbacks;

public final class GiftItemClickListener implements View.OnClickListener {

    public final GiftResBean gift;
    public final IMViewHolder holder;

    public GiftItemClickListener(IMViewHolder helper, GiftResBean res) {
        gift = res;
        holder = helper;
    }

    @Override
    public void onClick(View view) {
        // The callbacks are looked up at click time, not at construction. When none are set, the
        // tap does nothing.
        ChatMessageCallbacks listener = holder.getMessageListener();
        if (listener != null) {
            listener.onGiftSelected(gift);
        }
    }
}
