/*
 * Maps integer items to two view types: 0 gives type 0, and any other value, such as 7, gives type
 * 1.
 */
package club.dratenia.mgvoice.m_room.room.dialog;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class ItemTypeDelegate extends MultiTypeDelegate<Integer> {
    @Override
    public final int getItemType(Integer obj) {
        return obj.intValue() == 0 ? 0 : 1;
    }
}
