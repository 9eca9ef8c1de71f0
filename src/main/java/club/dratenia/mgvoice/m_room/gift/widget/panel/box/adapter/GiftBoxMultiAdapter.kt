/*
 * Adapter for the gift box grid, with one gift provider and one empty provider. A valid
 * GiftResBean gets view type 16, and a null or invalid one gets 0. Each cell is sized to a quarter
 * of containerWidth. selectGiftAt keeps a single selected gift and refreshes the affected rows
 * through a posted GiftBoxRefresher. Stable item ids combine position and gift id.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.box.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gift.box.GiftBoxEmptyProvider
import gift.box.GiftBoxItemProvider
import gift.box.GiftBoxRefresher
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.recyclerview.DefaultMultipleItemRvAdapter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.GiftBoxViewHolder
import com.chad.library.adapter.base.BaseViewHolder

class GiftBoxMultiAdapter(
    list: ArrayList<GiftResBean>?,
    val containerWidth: Int,
    val categoryItem: GiftCategoryItem
) : DefaultMultipleItemRvAdapter<GiftResBean, BaseViewHolder>(list ?: ArrayList()) {

    companion object {
        const val PAYLOADS_DOWNLOAD_PROGRESS = "PAYLOADS_DOWNLOAD_PROGRESS"
        const val PAYLOADS_STATUS = "PAYLOADS_STATUS"
    }

    val spanCount = 4

    init {
        // Called in init after spanCount is set, so providers are registered while the adapter is
        // being constructed.
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(GiftBoxItemProvider(this))
        mProviderDelegate.registerProvider(GiftBoxEmptyProvider())
    }

    override fun getViewType(item: GiftResBean?): Int {
        if (item == null || !item.isValid()) return 0
        return 16
    }

    override fun createBaseViewHolder(view: View?): BaseViewHolder {
        val holder = GiftBoxViewHolder(view)
        // The width is split evenly, for example 1080 / 4 = 270 px per cell, and integer division
        // drops any remainder.
        view?.layoutParams?.width = containerWidth / spanCount
        return holder
    }

    /**
     * This returns -1 for an out-of-range position or an invalid gift, and otherwise returns the
     * position after selecting it.
     */
    fun selectGiftAt(position: Int): Int {
        if (position < 0 || position >= data.size) return -1
        val item = data[position]
        if (!item.isValid()) return -1

        // 1. 收集旧的选中 id
        val oldSelectedIds = mutableSetOf<Long>()
        // Ids are gathered instead of indices so that later every row sharing an old or new id
        // gets refreshed.
        data.indices.forEach { i ->
            val g = data[i]
            if (g.isSelected) oldSelectedIds.add(g.id)
        }

        // 2. 添加新的选中 id
        oldSelectedIds.add(item.id)

        // 3. 更新选中状态
        data.forEachIndexed { index, gift ->
            if (gift.isSelected) {
                gift.isSelected = false

            }
        }
        data[position].isSelected = true

        // 4. 刷新所有选中行
        val givenGiftList = data.indices
        val refreshIndexList = mutableListOf<Int>()
        for (idx in givenGiftList) {
            // For example, if rows 2 and 6 share the old id and row 4 is picked, the refresh set
            // is {2, 4, 6}.
            if (oldSelectedIds.contains(data[idx].id)) {
                refreshIndexList.add(idx)
            }
        }

        val integerList = refreshIndexList.toSet()
        recyclerView?.smoothScrollToPosition(position)
        // Posting to the RecyclerView delays the rebind until after the current message, once
        // selection flags are final.
        recyclerView?.post(GiftBoxRefresher(integerList, this))
        return position
    }

    override fun getItemId(position: Int): Long {
        if (data.isEmpty() || position !in data.indices) return RecyclerView.NO_ID
        val item = data[position]
        // 位置放在高 32 位，礼物 id 放在低 32 位
        return if (item.isValid()) {
            ((position.toLong() shl 32) or (item.id and 0xFFFFFFFFL))
        } else {
            // Invalid or empty items use the bare position, so their ids stay below 2^32.
            position.toLong()
        }
    }
}
