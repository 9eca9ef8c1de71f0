package userlevel

import club.dratenia.mgvoice.m_userhome.level.model.UserLevelItem
import com.chad.library.adapter.base.util.MultiTypeDelegate

internal class UserLevelItemTypeDelegate : MultiTypeDelegate<UserLevelItem>() {
    /**
     * The view type comes from the item's type and matches the ids registered from
     * UserLevelItemType.
     */
    override fun getItemType(entity: UserLevelItem): Int {
        return entity.type.itemType
    }
}
