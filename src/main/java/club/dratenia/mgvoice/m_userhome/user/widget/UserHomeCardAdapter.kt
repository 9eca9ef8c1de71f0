/*
 * Shows a user's cards as a multi-type list in which each item's Type ordinal chooses its layout:
 * empty, badge or gift. CardTypeDelegate maps an item to its ordinal, the init block ties each
 * ordinal to a layout, and convert fills the views for that type. Badge rows show a title, a
 * countdown in days and a badge image at a fixed size. Gift rows show a title, a description and
 * an image loaded at the view's current size.
 */
package club.dratenia.mgvoice.m_userhome.user.widget

import android.widget.ImageView
import app.binding2.ImagePipelineInitializer
import app.chat.view.millisToDays
import app.chat.view.setGone
import app.chat.view.showView
import app.common.bindBadge
import app.common.resource.ResourceHelper
import app.image.StringFormatter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.UserCardInterface
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate

/**
 * 用户卡片列表
 */
class UserHomeCardAdapter(
    data: MutableList<UserCardInterface>?
) : BaseTorririxQuickAdapter<UserCardInterface, BaseViewHolder>(data) {

    /**
     * The delegate is assigned first because the layout registrations that follow are made on it.
     */
    init {
        multiTypeDelegate = CardTypeDelegate()
        multiTypeDelegate
            .registerItemType(UserCardInterface.Type.empty.ordinal, R.layout.item_empty_horizontal)
            .registerItemType(
                UserCardInterface.Type.badge.ordinal,
                R.layout.user_home_card_list_item_medal
            )
            .registerItemType(
                UserCardInterface.Type.gift.ordinal,
                R.layout.user_home_card_list_item_gift
            )
    }

    /**
     * Both sides use the same qb_px_50 dimension, so badges are bound as squares.
     */
    private val imageSize: Pair<Int, Int> = Pair(
        ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_50),
        ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_50)
    )

    /**
     * A null item leaves the row as it was inflated; the empty type also falls to the else branch
     * and binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: UserCardInterface?) {
        item ?: return
        when (item.type) {
            UserCardInterface.Type.badge -> {
                helper.setText(R.id.tv_title, item.title)
                val btnCountDown: DrawableButton = helper.getView(R.id.btn_count_down)
                // A zero or negative remaining time hides the countdown; otherwise it shows the
                // days_fmt text with leftMillis converted to days.
                if (item.leftMillis <= 0) {
                    btnCountDown.setGone()
                } else {
                    btnCountDown.showView()?.apply {
                        text = StringFormatter.format(R.string.days_fmt, item.leftMillis.millisToDays())
                    }
                }
                helper.getView<UserBadgesView>(R.id.badges_view)
                    .bindBadge(
                        imageSize,
                        item.imageUrl,
                        false,
                    )

            }
            UserCardInterface.Type.gift -> {
                //礼物
                item.run {
                    helper.setText(R.id.tv_title, title)
                    helper.setText(R.id.tv_desc, desc)
                    helper.getView<BaseImageView>(R.id.iv_list_image).apply image@{
                        ImagePipelineInitializer.createViewUrlRequest(this@image, item.imageUrl)
                            .apply {
                                failureScaleType = ImageView.ScaleType.CENTER_CROP
                                // The request size comes from the image view's width and height at
                                // bind time.
                                setSize(this@image.width, this@image.height)
                                load()
                            }
                    }

                }
            }
            else -> {

            }
        }
    }

    class CardTypeDelegate : MultiTypeDelegate<UserCardInterface>() {
        override fun getItemType(t: UserCardInterface?): Int {
            // A null item or a null type falls back to the empty ordinal, which the init block
            // maps to item_empty_horizontal.
            return t?.type?.ordinal ?: UserCardInterface.Type.empty.ordinal
        }
    }
}
