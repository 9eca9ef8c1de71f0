package app.clicks;

import club.dratenia.mgvoice.m_userhome.wealth.WealthItem;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class WealthItemTypeDelegate extends MultiTypeDelegate {
    @Override
    public final int getItemType(Object o) {
        WealthItem item = (WealthItem) o;
        // A null item is treated as type 1.
        return item != null ? item.type : 1;
    }
}
