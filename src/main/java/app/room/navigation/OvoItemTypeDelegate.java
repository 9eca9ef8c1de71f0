/*
 * Maps list items to view types: 1 for OvoUser, 2 for OvoExtra and 3 for everything else,
 * including null, since instanceof is false for null.
 */
package app.room.navigation;

import club.dratenia.mgvoice.ovo.list.model.OvoExtra;
import club.dratenia.mgvoice.ovo.list.model.OvoUser;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class OvoItemTypeDelegate extends MultiTypeDelegate<Object> {
    public OvoItemTypeDelegate() {}

    @Override
    public final int getItemType(Object item) {
        if (item instanceof OvoUser) return 1;
        if (item instanceof OvoExtra) return 2;
        return 3;
    }
}
