/*
 * Kotlin factory that builds a new wish gift adapter, with the list item layout and an empty
 * mutable list, on each invoke.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.dialog.WishGiftListDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class WishGiftAdapterFactory implements Function0<WishGiftListDialog.WishGiftAdapter> {
    @Override
    public final WishGiftListDialog.WishGiftAdapter invoke() {
        return new WishGiftListDialog.WishGiftAdapter(R.layout.wish_gift_list_item_layout, new ArrayList<>());
    }
}
