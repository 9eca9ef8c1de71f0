package club.dratenia.mgvoice.ovo.gift.panel.box.adapter

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.recyclerview.DefaultMultipleItemRvAdapter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.ovo.gift.panel.box.GiftBoxViewHolder
import com.chad.library.adapter.base.BaseViewHolder
import giftbox.GiftBoxItemProvider
import giftbox.GiftBoxSpacerProvider
import giftbox.SelectionRestoreRunnable

class IMGiftBoxMultiAdapter(
    val totalWidth: Int,
    val categoryItem: GiftCategoryItem,
    list: List<Any>
) : DefaultMultipleItemRvAdapter(list) {

    val spanCount = 4

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(GiftBoxItemProvider(this))
        mProviderDelegate.registerProvider(GiftBoxSpacerProvider())
    }

    override fun createBaseViewHolder(view: View?): BaseViewHolder {
        val holder = GiftBoxViewHolder(view)
        // Each cell gets a quarter of totalWidth; for example, 1080 px gives 270 px per cell, with
        // integer division dropping any remainder.
        view?.layoutParams?.width = totalWidth / spanCount
        return holder
    }

    override fun getViewType(data: Any?): Int {
        // Null or invalid data falls to view type 0, and valid beans use 16.
        return if ((data as GiftResBean?)?.isValid() == true) {
            16
        } else {
            0
        }
    }

    /**
     * Returns the selected position, or -1 when the position is out of range or its bean is
     * invalid; in that case no selection state changes.
     */
    fun selectItem(position: Int): Int {
        if (position < 0 || position >= this.data.size) {
            return -1
        }
        val bean = data[position] as GiftResBean
        if (bean.isValid()) {
            val selectedIds = mutableSetOf<Int>()
            for (i in data.indices) {
                if ((data[i] as GiftResBean).isSelected) {
                    selectedIds.add((data[i] as GiftResBean).id)
                }
            }

            // 添加选中的id
            selectedIds.add(bean.id)

            // 清除选中状态
            for (i in data.indices) {
                if ((data[i] as GiftResBean).isSelected) {
                    (data[i] as GiftResBean).isSelected = false
                }
            }

            // 设置当前选中项
            (data[position] as GiftResBean).isSelected = true

            // Every position whose id was selected before or is selected now, passed to
            // SelectionRestoreRunnable once the scroll is posted.
            val positions = data.indices.filter {
                selectedIds.contains((data[it] as GiftResBean).id)
            }.toSet()
            recyclerView?.smoothScrollToPosition(position)
            recyclerView?.post(SelectionRestoreRunnable(positions, this))
            return position
        }
        return -1
    }

    override fun getItemId(position: Int): Long {
        // 基础校验
        if (data.isEmpty() || position < 0 || position >= data.size) {
            return -1L
        }

        val data = data[position] as GiftResBean
        // 有效数据：位置左移32位后与ID的低32位组合
        if (data.isValid()) {
            // Position fills the high 32 bits and the id the low 32; position 3 with id 7 gives
            // 0x0000000300000007. The mask stops a negative id from setting the high half.
            return (position.toLong() shl 32) or (data.id.toLong() and 0xFFFFFFFF)
        }

        // 无效数据使用位置作为 ID
        return position.toLong()
    }

    init {
        finishInitialize()
    }
}
