/*
 * Tells the multi-type list adapter which view type each wealth item uses: the item's own type, or
 * type 1 for a null item.
 */
package app.clicks;

import club.dratenia.mgvoice.m_userhome.wealth.WealthItem;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class WealthItemTypeDelegate extends MultiTypeDelegate<WealthItem> {
    @Override
    public final int getItemType(WealthItem item) {
        return item != null ? item.getType() : 1;
    }
}
