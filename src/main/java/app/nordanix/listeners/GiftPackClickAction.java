/*
 * Click listener switched on kind for two fragments. Kind 0 starts a store purchase of the gift
 * pack shown in a GiftPackDialog; any other kind shows the stay-experience explanation for the
 * game level at the GameFragment's scroll offset.
 */
package app.nordanix.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing2.PurchaseFlowLauncher;
import app.chat.view.UiUtilsKt;
import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.billing.RechargeProduct;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;
import club.dratenia.mgvoice.m_discover.game.GameFragment;
import club.dratenia.mgvoice.m_discover.model.DiscoverGameLevelInfo;
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackDialog;

import java.util.ArrayList;

import logging.Logger;

public final class GiftPackClickAction implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public GiftPackClickAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                GiftPackDialog gpd = (GiftPackDialog) fragment;
                final LimitedTimeGiftPack pack = gpd.giftPack;
                // The purchase needs pack, SKU, host activity and record ID; if any of them is
                // null the click does nothing.
                if (pack != null) {
                    RechargeProduct product = pack.getSku();
                    if (product != null) {
                        // The SKU is tagged with the pack's statType before purchase is called, so
                        // the product passed in already holds it.
                        product.setFrom(pack.statType());
                        FragmentActivity activity = gpd.getActivity();
                        if (activity != null) {
                            final Integer recordId = pack.getRecordId();
                            if (recordId != null) {
                                GiftPackPurchaseCallback callback = new GiftPackPurchaseCallback(pack, gpd, activity);
                                // The record ID goes first and the third argument is null; results
                                // come back through GiftPackPurchaseCallback, built with the pack,
                                // dialog and activity.
                                PurchaseFlowLauncher.INSTANCE.purchase(recordId, activity, null, product, callback);
                            }
                        }
                    }
                }
                break;
            default:
                GameFragment gf = (GameFragment) fragment;
                java.util.List<DiscoverGameLevelInfo> list = gf.levelInfoList;
                int offset = gf.scrollOffset;
                // The offset must be below the list size: with 3 levels, offsets 0 to 2 show a
                // message and 3 shows none.
                if (list.size() > offset) {
                    // The level's stayExp is formatted compactly and placed into the
                    // game_level_keep_value_explain string before Logger.show.
                    Logger.show(ResourceHelper.getFormattedString(R.string.game_level_keep_value_explain, UiUtilsKt.formatCompactCountPrecise(list.get(offset).getStayExp())), new Object[0]);
                }
                break;
        }
    }
}
