/*
 * Item-click handler for the wish gift list. It looks up the tapped gift in the dialog's adapter
 * data by position and hands it to the gift listener.
 */
package app.room.dialog2;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.m_room.room.dialog.WishGiftListDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.room.callbacks.WishWidgetCallback;

public final class WishGiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WishGiftListDialog dialog;

    public WishGiftItemClickListener(WishGiftListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WishGiftListDialog wishGiftListDialog = this.dialog;
        // The position indexes the adapter's current data list, so it must lie within that list's
        // size.
        GiftResBean giftResBean = (GiftResBean) wishGiftListDialog.getGiftAdapter().getData().get(i);
        WishWidgetCallback wishWidgetCallback = wishGiftListDialog.getGiftItemListener();
        if (wishWidgetCallback != null) {
            wishWidgetCallback.onGiftSelected(giftResBean);
        }
        // The dialog closes after every tap, even when no listener is set to receive the gift.
        wishGiftListDialog.dismiss();
    }
}
