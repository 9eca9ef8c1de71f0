/*
 * Adapter whose items each pick a layout by their item type and get no per-item binding.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class IndicatorAdapter(values: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(values) {
    // Public, so the preview page registers the two dot layouts.
    public override fun addItemType(type: Int, layoutResId: Int) = super.addItemType(type, layoutResId)

    /**
     * Left empty, so every item shows its type's layout exactly as inflated.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
    }
}
