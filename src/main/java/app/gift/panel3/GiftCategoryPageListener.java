/*
 * Syncs the gift panel to the category page the user swipes to. On each page selection it looks up
 * the fragment at that position in the panel's fragment list. If that fragment is a
 * `GiftCategoryPage` whose selected category differs from `panel.category`, it does four things in
 * order: broadcasts the change to every gift fragment, shows or hides the amount selector and
 * recharge view, updates the discount flag, and records the new category.
 */
package app.gift.panel3;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.recharge.GiftPanelRechargeView;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

import app.gift.panel2.FragmentCategoryKey;
import app.gift.panel2.GiftPanelCallback;

import app.chat.view.UiUtilsKt;

public final class GiftCategoryPageListener extends ViewPager2.OnPageChangeCallback {
    public final IMGiftPanelV2 panel;

    public GiftCategoryPageListener(IMGiftPanelV2 iMGiftPanelV2) {
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final void onPageSelected(int i) {
        IMGiftPanelV2 iMGiftPanelV2 = this.panel;
        // Runs the base callback first. Everything else reads the panel, never the pager.
        super.onPageSelected(i);
        GiftPanelCallback giftPanelCallback = null;
        // Positions outside the fragment list are ignored. With three fragments, index 3 or -1
        // changes nothing.
        if (i < iMGiftPanelV2.getGiftPanelFragments().size() && i >= 0) {
            BaseFragment fragment = ((FragmentCategoryKey) iMGiftPanelV2.getGiftPanelFragments().get(i)).fragment;
            // A fragment that is not a `GiftCategoryPage` leaves the callback null, so the whole
            // update below is skipped.
            if (fragment instanceof GiftCategoryPage) {
                giftPanelCallback = (GiftCategoryPage) fragment;
            }
            if (giftPanelCallback != null) {
                GiftCategoryItem selectedCategory = giftPanelCallback.getSelectedCategory();
                // Reselecting the current category stops here. This avoids re-broadcasting and
                // re-toggling views, and it leaves `panel.category` untouched.
                if (selectedCategory.isSame(iMGiftPanelV2.category)) {
                    return;
                }
                // At this point `panel.category` still holds the previous category. The action
                // receives the new category and page index directly.
                iMGiftPanelV2.forEachGiftFragment(new GiftCategorySendAction(selectedCategory, i, iMGiftPanelV2));
                // Outside decoration categories, both the amount selector and the recharge view
                // are shown; each is skipped if absent.
                if (!selectedCategory.isDecorationCategory()) {
                    GiftPanelSendAmountSelectView giftPanelSendAmountSelect = iMGiftPanelV2.getGiftPanelSendAmountSelect();
                    if (giftPanelSendAmountSelect != null) {
                        UiUtilsKt.showView(giftPanelSendAmountSelect);
                    }
                    GiftPanelRechargeView giftPanelRechargeView = iMGiftPanelV2.rechargeView;
                    if (giftPanelRechargeView != null) {
                        UiUtilsKt.showView(giftPanelRechargeView);
                    }
                } else {
                    // For a decoration category, both views are made invisible instead of shown.
                    GiftPanelSendAmountSelectView giftPanelSendAmountSelect2 = iMGiftPanelV2.getGiftPanelSendAmountSelect();
                    if (giftPanelSendAmountSelect2 != null) {
                        UiUtilsKt.setInvisible(giftPanelSendAmountSelect2);
                    }
                    GiftPanelRechargeView giftPanelRechargeView2 = iMGiftPanelV2.rechargeView;
                    if (giftPanelRechargeView2 != null) {
                        UiUtilsKt.setInvisible(giftPanelRechargeView2);
                    }
                }
                // Receives the same decoration flag that chose the branch above, so the discount
                // display follows the same rule.
                iMGiftPanelV2.updateDiscountVisibility(selectedCategory.isDecorationCategory());
                // Stored last, so the sameness check on the next page change compares against this
                // category.
                iMGiftPanelV2.category = selectedCategory;
            }
        }
    }
}
