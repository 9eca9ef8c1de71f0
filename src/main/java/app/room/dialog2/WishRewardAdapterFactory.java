/*
 * Kotlin factory that builds a new wish reward adapter, with its list item layout and an empty
 * mutable list, on each invoke.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.dialog.WishRewardDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class WishRewardAdapterFactory implements Function0<WishRewardDialog.WishGiftAdapter> {
    @Override public final WishRewardDialog.WishGiftAdapter invoke() {
        return new WishRewardDialog.WishGiftAdapter(R.layout.wish_reward_list_item_layout,new ArrayList<>());
    }
}
