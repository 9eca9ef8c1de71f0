/*
 * Maps each adapter entity, cast to UserLevelItem, to its type's itemType so the adapter picks the
 * registered layout.
 */
package userlevel

import club.dratenia.mgvoice.m_userhome.level.model.UserLevelItem
import com.chad.library.adapter.base.util.MultiTypeDelegate

internal class UserLevelItemTypeDelegate : MultiTypeDelegate<Any?>() {
    override fun getItemType(entity: Any?): Int {
        return (entity as UserLevelItem).type.itemType
    }
}
