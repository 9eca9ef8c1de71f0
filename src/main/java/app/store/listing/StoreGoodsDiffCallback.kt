/*
 * Tells the list differ how store goods rows relate across two lists. A row keeps its identity
 * while goods id, SKU id and category type all match. Its contents count as unchanged while the
 * five state fields match. When contents differ, a list of integer codes says which field groups
 * changed. The item-based overloads always return false; the comparisons live in the
 * position-based overloads that DiffUtil calls.
 */
package app.store.listing

import club.dratenia.mgvoice.core.model.StoreGoodsDetail

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

import java.util.ArrayList

class StoreGoodsDiffCallback(newItems: List<StoreGoodsDetail>?) : BaseQuickDiffCallback<StoreGoodsDetail>(newItems) {

    override fun areContentsTheSame(oldItem: StoreGoodsDetail, newItem: StoreGoodsDetail): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItem: StoreGoodsDetail, newItem: StoreGoodsDetail): Boolean {
        return false
    }
    
    /**
     * Builds the codes in a fixed order: 18 for free or owned, then 17 for selection, 20 for
     * expiry, 19 for forever-owned. If only selection and expiry changed, the result is [17, 20].
     */
    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]
        // Stays null when none of the watched fields changed, so no partial-update payload is
        // given.
        var payloads: ArrayList<Int>? = null
        if (oldItem.isFree != newItem.isFree || oldItem.isOwn != newItem.isOwn) {
            payloads = arrayListOf(18)
        }
        if (oldItem.isSelected != newItem.isSelected) {
            if (payloads == null) payloads = arrayListOf()
            payloads.add(17)
        }
        if (oldItem.expireTo != newItem.expireTo) {
            if (payloads == null) payloads = arrayListOf()
            payloads.add(20)
        }
        if (oldItem.isOwnForeverNoExpiredGoods != newItem.isOwnForeverNoExpiredGoods) {
            if (payloads == null) payloads = arrayListOf()
            payloads.add(19)
        }
        return payloads
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Rows with the same goods id but a different SKU or category type count as different
        // items, so they are removed and inserted instead of being updated in place.
        return oldItem.goodsId == newItem.goodsId && oldItem.goodsSkuId == newItem.goodsSkuId && oldItem.categoryType == newItem.categoryType
    }

    /**
     * Contents compare selection, free and ownership state, forever-owned state and expiry.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.isSelected == newItem.isSelected && oldItem.isOwn == newItem.isOwn && oldItem.expireTo == newItem.expireTo &&
            oldItem.isFree == newItem.isFree && oldItem.isOwnForeverNoExpiredGoods == newItem.isOwnForeverNoExpiredGoods
    }
}
