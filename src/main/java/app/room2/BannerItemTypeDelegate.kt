/*
 * Maps each banner entity to its adapter item type: BannerItem gives 1, RomanticBoxModel 2,
 * WishDataBean 3, and any other entity 0.
 */
package app.room2

import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel
import com.chad.library.adapter.base.util.MultiTypeDelegate

class BannerItemTypeDelegate : MultiTypeDelegate<BannerItemInterface>() {

    override fun getItemType(entity: BannerItemInterface): Int {
        return when (entity) {
            is BannerItem -> 1
            is RomanticBoxModel -> 2
            is WishDataBean -> 3
            else -> 0
        }
    }
}
