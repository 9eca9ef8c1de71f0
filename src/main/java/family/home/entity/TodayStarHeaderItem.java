/*
 * List entry of view type 4 that holds a TodayStarModel list. The int constructor ignores its
 * argument, so stars stays null until a caller assigns it.
 */
package family.home.entity;

import club.dratenia.mgvoice.family.model.TodayStarModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public final class TodayStarHeaderItem implements MultiItemEntity {
    public List<? extends TodayStarModel> stars;

    @Override
    public final int getItemType() {
        return 4;
    }

    // Always fails; instances are created through the int constructor.
    public TodayStarHeaderItem() {
        throw null;
    }

    public TodayStarHeaderItem(int i) {}
}
