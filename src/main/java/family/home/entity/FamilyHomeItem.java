/*
 * Wraps one FamilyHomeModel as a multi-type list entry of view type 1, the value the adapter uses
 * to choose its layout.
 */
package family.home.entity;

import club.dratenia.mgvoice.family.model.FamilyHomeModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class FamilyHomeItem implements MultiItemEntity {
    public final FamilyHomeModel home;

    public FamilyHomeItem(FamilyHomeModel home) {
        this.home = home;
    }

    @Override
    public final int getItemType() {
        return 1;
    }
}
