/*
 * Binds welcome-gift goods into grid cells. Each cell shows the item's picture, name, remaining
 * count and duration, and it is marked selected when the item's id equals selectedId. Taps on a
 * cell go to a GoodsItemClickListener built from this adapter, the item's id and the item. The
 * owner sets selectedId, category and goodsClickListener before binding; category decides how the
 * picture is sized.
 */
package club.dratenia.mgvoice.m_userhome.give_welcome_gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.WelcomeGoodsItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper
import app.userhome.gift.GoodsCategorySelectHandler
import app.userhome.gift.GoodsItemClickListener
import app.image.DpConverter as DensityUtils

class GiveWelcomeGIftGoodsAdapter : BaseQuickAdapter<WelcomeGoodsItem?, BaseViewHolder> {
    var selectedId = 0
    var category: String? = null
    var goodsClickListener: GoodsCategorySelectHandler? = null

    /**
     * Passes layout id 0 and no data to the base adapter.
     */
    constructor() : super(0)

    constructor(layoutResId: Int, data: List<WelcomeGoodsItem?>?) : super(layoutResId, data) {
    }

    public override fun convert(holder: BaseViewHolder, goods: WelcomeGoodsItem?) {
        holder.getView<View>(R.id.root)
        val goodsItemLayoutView = holder.getView<View>(R.id.cl_item)
        holder.getView<View>(R.id.v_bg)
        val giftId = goods?.id
        // A null id never matches, so items without an id are never shown selected. While
        // selectedId is -1 (the fragment's starting value), only an item with id -1 could match.
        goodsItemLayoutView.isSelected = giftId != null && giftId == selectedId
        // The listener is rebuilt on every bind because a recycled holder may now show a different
        // item.
        goodsItemLayoutView.setOnClickListener(
            GoodsItemClickListener(this, giftId, goods)
        )
        holder.getView<BaseImageView>(R.id.iv_goods).apply {
            val createViewUrlRequest =
                ImagePipelineInitializer.createViewUrlRequest(this, goods?.picture ?: "")
            // Only the category whose name equals the localized room-theme title gets a fixed
            // 99×132 dp request and CENTER_INSIDE on failure. Every other category loads at
            // default size with FIT_CENTER.
            if (category == ResourceHelper.getStr(R.string.store_goods_room_theme_title)) {
                createViewUrlRequest.setSize(DensityUtils.dpToPx(99), DensityUtils.dpToPx(132))
                createViewUrlRequest.failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                createViewUrlRequest.load()
            } else {
                createViewUrlRequest.failureScaleType = ImageView.ScaleType.FIT_CENTER
                createViewUrlRequest.load()
            }
        }
        holder.getView<TextView>(R.id.tv_goodsName)?.apply {
            text = goods?.name
        }
        holder.getView<TextView>(R.id.tv_remaining).let {
            // Formats the remaining count from goods.value into the resource template.
            it.text = String.format(ResourceHelper.getStr(R.string.send_welcome_gift_remaining), goods?.value,)
        }
        holder.getView<TextView>(R.id.tv_time).let {
            // A days value of 1 selects the one_day template. Any other value, null included,
            // selects more_days; for example, 7 goes into more_days.
            it.text = String.format(ResourceHelper.getStr(if (goods?.days == 1) R.string.one_day else R.string.more_days),  goods?.days)
        }
    }
}
