/*
 * Callbacks a gift panel raises for category and gift selection, for actions on categories and
 * views, for the expand, collapse and close of a touch frame layout, and for timer ticks.
 * getSelectedCategory lets the panel ask the implementer for the current category.
 */
package app.gift.panel2;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;

public abstract interface GiftPanelCallback {
    public void onCategoryAction(GiftCategoryItem giftCategoryItem, int position, String source);

    public void onCategorySelected(GiftCategoryItem giftCategoryItem);

    public void onFrameLayoutClosed(BaseTouchFrameLayout baseTouchFrameLayout);

    public void onFrameLayoutCollapsed(BaseTouchFrameLayout baseTouchFrameLayout);

    public void onFrameLayoutExpanded(BaseTouchFrameLayout baseTouchFrameLayout);

    public void onGiftSelected(GiftResBean giftUiBean);

    public void onTimerTick(int index, long millis);

    public void onViewAction(View view, int position, String source);

    public abstract GiftCategoryItem getSelectedCategory();
}
