/*
 * Binds StoreGoodsDetail items into rows that each load a preview picture into a
 * CommonDynamicImageView. When selectable is true, each row gets a UserTitleClickListener and
 * shows as selected if its goodsId matches selectedGoods.
 */
package club.dratenia.mgvoice.core.dialog

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.resource.UserTitleClickListener

/**
 * The data list is typed Any, but convert casts every item to StoreGoodsDetail and throws for
 * anything else.
 */
class UserTitleAdapter(layoutResId: Int, data: MutableList<Any>?) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    var selectable = false
    var selectedGoods: StoreGoodsDetail? = null

    override fun convert(helper: BaseViewHolder, item: Any) {
        val it = item as StoreGoodsDetail
        if (selectable) {
            val clRoot = helper.getView<View>(R.id.cl_root)
            clRoot.setOnClickListener(UserTitleClickListener(this, it))
            // With no selectedGoods the comparison uses -1, so no row is selected unless a goodsId
            // is -1.
            clRoot.isSelected = it.goodsId == (selectedGoods?.goodsId ?: -1)
        }
        val userTitleView = helper.getView<CommonDynamicImageView>(R.id.user_title_view)
        userTitleView.source = "userTitleDialog"
        // A missing preview picture or URL is passed as an empty string.
        userTitleView.loadImage(it.previewPic?.picUrl ?: "", null)
    }
}
