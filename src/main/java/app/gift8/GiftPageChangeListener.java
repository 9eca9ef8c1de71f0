/*
 * Keeps the gift panel in step with the selected ViewPager2 page. For a valid page index it sets
 * the room controller mode to 1 and resyncs the send amount. If the page's fragment is a category
 * page whose selected category differs from the current one, it passes a purchase handler to
 * panel.forEachFragment, shows or hides the amount and recharge controls, and records the new
 * category.
 */
package app.gift8;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

import app.room.contract.RoomController;
import app.gift.panel2.FragmentCategoryKey;
import app.gift.panel2.GiftPanelCallback;
import torririx.TorririxStatsKt;
import app.chat.view.UiUtilsKt;

public final class GiftPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GiftPanel panel;

    public GiftPageChangeListener(GiftPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        GiftPanel panel = this.panel;
        // Indexes outside the fragment list are ignored, so no mode change or resync happens for
        // them.
        if (i < panel.getGiftPanelFragments().size() && i >= 0) {
            RoomController roomController = TorririxStatsKt.getActivityFromView(panel);
            if (roomController != null) {
                roomController.setMode(1);
            }
            panel.syncSendAmount();
            BaseFragment fragment = ((FragmentCategoryKey) panel.getGiftPanelFragments().get(i)).fragment;
            GiftPanelCallback page;
            // A fragment that is not a category page leaves all category state untouched.
            if (fragment instanceof GiftCategoryPage) {
                page = (GiftCategoryPage) fragment;
            } else {
                page = null;
            }
            if (page != null) {
                GiftCategoryItem selectedCategory = page.getSelectedCategory();
                // Reselecting a page whose category matches the current one skips all category
                // work below.
                if (!selectedCategory.isSame(panel.currentCategory)) {
                    panel.forEachFragment(new GiftCategoryPurchaseHandler(selectedCategory, i, panel));
                    if (selectedCategory.isDecorationCategory()) {
                        // Decoration categories make the amount selector and recharge view
                        // invisible, so they keep their layout space; other categories show them
                        // again.
                        UiUtilsKt.setInvisible(panel.sendAmountSelectView);
                        UiUtilsKt.setInvisible(panel.rechargeView);
                    } else {
                        UiUtilsKt.showView(panel.sendAmountSelectView);
                        UiUtilsKt.showView(panel.rechargeView);
                    }
                    panel.updateDiscountVisibility(selectedCategory.isDecorationCategory());
                    // This is updated last so the comparison above always sees the previously
                    // selected category.
                    panel.currentCategory = selectedCategory;
                }
            }
        }
    }
}
