/*
 * Shows gifts in a multi-type grid list where each cell is a quarter of the given total width.
 * Every entry of the data must be a GiftResBean, because several methods cast entries without
 * checking. Validity decides the item type, and with it whether the gift-box provider or the empty
 * provider draws the item. Selecting a gift clears every other selected flag and flags the new
 * gift. It then scrolls to that gift and posts a refresh task for the positions whose ids were
 * selected before or after. Item ids pack the position with the gift id.
 */
package club.dratenia.mgvoice.m_message.gift.panel_v2.box.adapter

import android.view.View
import android.view.ViewGroup
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.recyclerview.DefaultMultipleItemRvAdapter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.GiftBoxViewHolder
import com.chad.library.adapter.base.BaseViewHolder
import gift.box2.EmptyItemProvider
import gift.box2.GiftBoxItemProvider
import gift.box2.GiftBoxRefreshTask

class IMGiftBoxMultiAdapter(
    list: ArrayList<GiftResBean>,
    private val totalWidth: Int,
    val categoryItem: GiftCategoryItem
) : DefaultMultipleItemRvAdapter<Any, BaseViewHolder>(list as MutableList<Any>) {

    /** The data, every entry of which is a gift. */
    @Suppress("UNCHECKED_CAST")
    val gifts: List<GiftResBean>
        get() = data as List<GiftResBean>

    /**
     * Runs the base-class setup. Kotlin runs initializers in declaration order, so properties
     * declared below this block, such as spanCount, are not yet set while it runs.
     */
    init {
        finishInitialize()
    }

    /**
     * Cells per row used to size each item: a totalWidth of 1080 gives cells 270 px wide, and
     * integer division also gives 270 for 1081.
     */
    private val spanCount: Int = 4

    //让普通item的宽度是总宽度的0.25
    override fun createBaseViewHolder(view: View?): BaseViewHolder {
        // The width is only changed when the view already has layout params.
        return GiftBoxViewHolder(view).apply {
            view?.layoutParams?.apply {
                width = (totalWidth / spanCount)
            }
        }
    }

    //选中指定位置的礼物，刷新旧的和新的选中项，返回该位置，无效时返回-1
    fun selectGiftAt(position: Int): Int {
        // An out-of-range position returns -1 and leaves the selection untouched.
        if (position < 0 || position >= data.size) {
            return -1
        }
        val currentGift = data[position] as GiftResBean
        if (currentGift.isValid()) {
            // Ids are gathered before the flags change, so the previously selected gifts are still
            // included in the refresh.
            val selectedIds = collectSelectedIds()
            selectedIds.add(currentGift.id)
            selectGiftAtUnSafe(position)

            // Matching is by id, not by position. For example, if the old selection is id 7 at
            // position 2 and the new one is id 9 at position 5, the refresh set is {2, 5}. Any
            // duplicate of either id is refreshed as well.
            val refreshPositions = data.indices.filter {
                selectedIds.contains((data[it] as GiftResBean).id)
            }
            val refreshSet = refreshPositions.toSet()
            // When the adapter is not attached, recyclerView is null and neither the scroll nor
            // the refresh happens. Posting delays the refresh until after the current frame.
            recyclerView?.smoothScrollToPosition(position)
            recyclerView?.post(
                GiftBoxRefreshTask(
                    refreshSet,
                    this
                )
            )
            return position
        } else {
            // An invalid gift cannot be selected, and the current flags stay as they are.
            return -1
        }
    }

    private fun selectGiftAtUnSafe(position: Int) {
        // Clears every flag first, so only the chosen position ends up selected.
        data.forEach {
            if(it is GiftResBean) {
                if (it.isSelected) {
                    it.isSelected = false
                }
            }
        }
        (data[position] as GiftResBean).isSelected = true
    }

    private fun collectSelectedIds(): MutableSet<Long> {
        val selectedIds = mutableSetOf<Long>()
        for (index in data.indices) {
            val giftResBean = data[index] as GiftResBean
            if (giftResBean.isSelected) {
                selectedIds.add(giftResBean.id)
            }
        }
        return selectedIds
    }

    override fun getItemId(position: Int): Long {
        // Empty data or an out-of-range position gives -1.
        if (data.isEmpty() || position < 0 || position >= data.size) {
            return -1
        }
        val giftResBean = data[position] as GiftResBean
        // The position goes in the upper 32 bits and the low 32 bits of the id in the lower bits.
        // For example, position 3 with id 5 gives 12884901893. Invalid gifts use the bare
        // position.
        return if (giftResBean.isValid()) {
            (position.toLong() shl 32) or (giftResBean.id.toLong() and 0xffffffffL)
        } else {
            position.toLong()
        }
    }

    override fun getViewType(item: Any?): Int {
        // A null or invalid item gives type 0 and a valid gift gives 16. These are the two values
        // that pick between the providers registered below.
        val giftBean = item as GiftResBean?
        return if (giftBean == null || !giftBean.isValid()) {
            0
        } else {
            16
        }
    }

    override fun registerItemProvider() {
        // Both providers are handed to the base-class delegate. Only the gift-box provider
        // receives this adapter.
        mProviderDelegate.registerProvider(GiftBoxItemProvider(this))
        mProviderDelegate.registerProvider(EmptyItemProvider())
    }
}
