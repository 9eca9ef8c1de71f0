/*
 * Builds a new RecvGiftAdapter that uses the recv_gift_list_item row layout and starts with an
 * empty list.
 */
package app.user;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.GiftReceivedActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class GiftAdapterFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new GiftReceivedActivity.RecvGiftAdapter(R.layout.recv_gift_list_item, new ArrayList());
    }
}
