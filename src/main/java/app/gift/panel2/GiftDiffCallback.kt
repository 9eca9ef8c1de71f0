/*
 * Compares two possibly null GiftResBean lists for the BaseQuickDiffCallback diff. The
 * position-based overloads do the comparing, and a null list counts as empty. Items match on a
 * valid, equal id, and their contents are compared by GiftResBean itself. For matched items whose
 * contents differ, getChangePayload returns a Bundle of flag keys naming which tracked fields
 * changed, so a partial rebind can update just those parts.
 */
package app.gift.panel2

import android.os.Bundle
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class GiftDiffCallback constructor(
    private val oldList: List<GiftResBean>?,
    private val newList: List<GiftResBean>?,
) : BaseQuickDiffCallback<GiftResBean>(newList) {

    /**
     * A null old list reports size zero, so every new item is treated as inserted.
     */
    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    /**
     * Both item-based overloads always return false; the comparisons here come from the
     * position-based overloads.
     */
    override fun areItemsTheSame(oldItem: GiftResBean, newItem: GiftResBean): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: GiftResBean, newItem: GiftResBean): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList == null || newList == null) return false
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // If either item is invalid, the pair never matches, so it shows as a removal plus an
        // insertion instead of a change.
        return old.isValid() && new.isValid() && old.id == new.id
    }


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList == null || newList == null) return false
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.areContentsTheSame(new)
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        if (oldList == null || newList == null) return null
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Each key is stored with its own name as the value, so readers only need to test whether
        // a key is present.
        val diffBundle = Bundle()
        if (old.status != new.status) {
            diffBundle.putString("PAYLOADS_STATUS", "PAYLOADS_STATUS")
        }
        if (old.count != new.count) {
            //数量有变化
            diffBundle.putString("PAYLOADS_COUNT", "PAYLOADS_COUNT")
        }
        // Free gifts on both sides add PAYLOADS_FREE_GIFT as well, so a status or count change
        // gets both its own flag and this one. For example, if only currentLeftTimeMillis goes
        // from 3000 to 2000, the bundle holds PAYLOADS_FREE_GIFT alone.
        if (old.isFreeGift() && new.isFreeGift()) {
            // 1. 倒计时子状态变化
            // 2. 可用状态变化
            // 3. 数量变化
            // 4. 当前显示时间变化
            // 5. 结束时间变化
            if (old.subStatus != new.subStatus
                || old.status != new.status
                || old.count != new.count
                || old.currentLeftTimeMillis != new.currentLeftTimeMillis
                || old.countDownTimeMillis != new.countDownTimeMillis
            ) {
                diffBundle.putString(
                    "PAYLOADS_FREE_GIFT",
                    "PAYLOADS_FREE_GIFT"
                )
            }
        }
        // Null means none of the tracked fields differ, even though the contents were found
        // different.
        return if (diffBundle.size() == 0) {
            null
        } else diffBundle
    }
}
