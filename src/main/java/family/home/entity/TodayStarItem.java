/*
 * List entry of view type 2 that carries a TodayStarModel list. The int constructor ignores its
 * argument and leaves stars null until it is set.
 */
package family.home.entity;

import club.dratenia.mgvoice.family.model.TodayStarModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class TodayStarItem implements MultiItemEntity {
    public List<? extends TodayStarModel> stars;

    @Override
    public final int getItemType() {
        return 2;
    }

    // Always fails; instances are created through the int constructor.
    public TodayStarItem() {
        throw null;
    }

    public TodayStarItem(int i) {}
}
