/*
 * Makes a gift tab layout select its anchor tab on any click; the clicked view itself is ignored.
 */
package app.giftclick;

import android.view.View;

import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout;

public final class TabClickListener implements View.OnClickListener {

    public final GiftTabLayout tabLayout;

    public TabClickListener(GiftTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onClick(View view) {
        GiftTabLayout tabLayout = this.tabLayout;
        tabLayout.selectTab(tabLayout.getAnchorTab());
    }

}
