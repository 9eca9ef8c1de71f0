/*
 * Tells the multi-type adapter which item type each entity has: 1 for a FullPartyBean, 2 for any
 * other object.
 */
package app.room.callbacks

import club.dratenia.mgvoice.core.model.FullPartyBean
import com.chad.library.adapter.base.util.MultiTypeDelegate

class FullPartyItemTypeDelegate : MultiTypeDelegate<Any>() {
    public override fun getItemType(entity: Any): Int {
        return if (entity is FullPartyBean) 1 else 2
    }
}
