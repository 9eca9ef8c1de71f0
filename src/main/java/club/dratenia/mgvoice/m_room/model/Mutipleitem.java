/*
 * List entry for a multi-type adapter: getItemType reports curViewType, which starts as NORMAL (2)
 * and can be switched to TOP (1).
 */
package club.dratenia.mgvoice.m_room.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Mutipleitem implements MultiItemEntity {

    public static final int TOP = 1;


    public static final int NORMAL = 2;
    public int curViewType = NORMAL;


    @Override
    public int getItemType() {
        return curViewType;
    }

    public void setCurViewType(int curViewType) {
        this.curViewType = curViewType;
    }
}
