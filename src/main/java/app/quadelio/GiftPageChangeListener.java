/*
 * Switches an OvoGiftPanel to the gift category of the page ViewPager2 has just selected. It finds
 * the page's fragment, asks it for its selected category, and compares that with
 * panel.currentCategory. Only if they differ does it hand a GiftCategoryPageAction to
 * panel.forEachFragment. It then shows or hides the amount selector and recharge view, updates the
 * discount state and records the new category. panel.currentCategory is the shared state that
 * stops a repeated selection of the same category from redoing this work.
 */
package app.quadelio;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.recharge.GiftPanelRechargeView;
import club.dratenia.mgvoice.ovo.databinding.OvoGiftPanelContentIncludeMessageBinding;
import club.dratenia.mgvoice.ovo.databinding.OvoGiftPanelMessageV2Binding;
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel;

import app.gift.panel2.FragmentCategoryKey;
import app.chat.view.UiUtilsKt;

public final class GiftPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OvoGiftPanel panel;

    public GiftPageChangeListener(OvoGiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // Read before the checks. A null binding only skips the view toggles below; the discount
        // update and the category change still run.
        OvoGiftPanelMessageV2Binding binding = panel.binding;

        // Guards against a position outside the fragment list, for example position 3 when there
        // are three fragments.
        if (position >= OvoGiftPanel.getPanelFragments(panel).size() || position < 0) {
            return;
        }

        GiftPageContent layoutPage = null;
        FragmentCategoryKey panelFragment = (FragmentCategoryKey) OvoGiftPanel.getPanelFragments(panel).get(position);
        // A page whose fragment is not a GiftPageContent has no category, so selecting it changes
        // nothing.
        if (panelFragment.fragment instanceof GiftPageContent) {
            layoutPage = (GiftPageContent) panelFragment.fragment;
        }

        if (layoutPage == null) {
            return;
        }

        GiftCategoryItem category = layoutPage.getSelectedCategory();
        // Selecting a page that already shows the current category does no work.
        if (category.isSame(panel.currentCategory)) {
            return;
        }

        panel.forEachFragment(new GiftCategoryPageAction(category, position, panel));

        // Decoration categories make the amount selector and the recharge view invisible, and any
        // other category shows them.
        if (!category.isDecorationCategory()) {
            if (binding != null) {
                OvoGiftPanelContentIncludeMessageBinding giftPanelBinding = binding.giftPanel;
                if (giftPanelBinding != null) {
                    GiftPanelSendAmountSelectView giftPanelSendAmountSelect = giftPanelBinding.giftPanelSendAmountSelect;
                    if (giftPanelSendAmountSelect != null) {
                        UiUtilsKt.showView(giftPanelSendAmountSelect);
                    }
                }
            }
            if (binding != null) {
                OvoGiftPanelContentIncludeMessageBinding giftPanelBinding = binding.giftPanel;
                if (giftPanelBinding != null) {
                    GiftPanelRechargeView giftPanelRechargeView = giftPanelBinding.giftPanelRechargeView;
                    if (giftPanelRechargeView != null) {
                        UiUtilsKt.showView(giftPanelRechargeView);
                    }
                }
            }
        } else {
            if (binding != null) {
                OvoGiftPanelContentIncludeMessageBinding giftPanelBinding = binding.giftPanel;
                if (giftPanelBinding != null) {
                    GiftPanelSendAmountSelectView giftPanelSendAmountSelect = giftPanelBinding.giftPanelSendAmountSelect;
                    if (giftPanelSendAmountSelect != null) {
                        UiUtilsKt.setInvisible(giftPanelSendAmountSelect);
                    }
                }
            }
            if (binding != null) {
                OvoGiftPanelContentIncludeMessageBinding giftPanelBinding = binding.giftPanel;
                if (giftPanelBinding != null) {
                    GiftPanelRechargeView giftPanelRechargeView = giftPanelBinding.giftPanelRechargeView;
                    if (giftPanelRechargeView != null) {
                        UiUtilsKt.setInvisible(giftPanelRechargeView);
                    }
                }
            }
        }

        panel.updateDiscountVisibility(category.isDecorationCategory());

        // Stored last so that the isSame check above compares the next selection against this one.
        panel.currentCategory = category;
    }
}
