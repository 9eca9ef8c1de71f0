/*
 * Observes a boolean first-recharge flag and shows or hides the gift panel's discount picture to
 * match. When the flag is true, it walks the app's aggregated config down to the first-recharge
 * data and passes that data's panel picture to the panel. When the flag is false, it hides the
 * discount image.
 */
package app.gift8;

import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.firstrecharge.FirstRechargeData;
import club.dratenia.mgvoice.core.model.AggrConfig;
import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

import app.chat.view.UiUtilsKt;

public final class FirstRechargeObserver implements Observer {
    public final GiftPanel panel;

    public FirstRechargeObserver(GiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing throws NullPointerException if the observed value is null.
        boolean isFirstRecharge = (Boolean) obj;
        GiftPanel panel = this.panel;
        // If any link in the config chain is null, nothing changes, so a discount image that was
        // already shown stays as it was.
        if (isFirstRecharge) {
            AggrConfig aggrConfig = AppContentHolder.INSTANCE.getAggrConfig();
            if (aggrConfig != null) {
                FirstRechargeData firstRechargeData = aggrConfig.getFirstRechargeData();
                if (firstRechargeData != null) {
                    String firstRechargeGiftPanelPicV2 = firstRechargeData.getFirstRechargeGiftPanelPicV2();
                    if (firstRechargeGiftPanelPicV2 != null) {
                        panel.applyDiscountPic(firstRechargeGiftPanelPicV2);
                        return;
                    }
                }
            }
        } else {
            BaseImageView discountImageView = panel.discountImageView;
            if (discountImageView != null) {
                UiUtilsKt.setGone(discountImageView);
            }
        }
    }
}
