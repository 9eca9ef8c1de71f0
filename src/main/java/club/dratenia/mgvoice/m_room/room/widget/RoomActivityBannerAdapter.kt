/*
 * Binds the room's banner carousel, where each view type draws a different kind of item: 1 is a
 * plain picture, 2 a picture with a scrolling title, and 3 the progress of one wish. Each branch
 * of convert casts the item to the class it expects for that view type, so the items in the list
 * and their view types must agree. Every bind also installs a fresh click listener for that
 * position.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.view.View
import android.widget.ImageView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel
import club.dratenia.mgvoice.m_room.widget.RoomWishView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.gift2.GiftConfigManager
import app.gift2.resolveChannel
import app.binding2.ImagePipelineInitializer
import app.image.StringFormatter
import app.chat.view.enableMarquee
import app.chat.view.setGone
import app.chat.view.showView
import app.room2.BannerClickListener
import app.image.DpConverter as DensityUtils

internal class RoomActivityBannerAdapter(
    data: List<BannerItemInterface>?
) : BaseQuickAdapter<BannerItemInterface, BaseViewHolder>(data) {
    override fun convert(helper: BaseViewHolder, item: BannerItemInterface) {
        // The view type is decided outside this method. A wrong item class for a type throws
        // ClassCastException, and any type other than 1 to 3 binds nothing.
        when (helper.itemViewType) {
            1 -> {
                val banner = item as BannerItem
                val imageView: View = helper.getView(R.id.image)
                // A null picture URL is passed on as an empty string.
                ImagePipelineInitializer.createViewUrlRequest(imageView, banner.getPicUrl() ?: "").apply {
                    // The request is sized to 45×56 dp, turned into pixels for the current screen
                    // density.
                    setSize(DensityUtils.dpToPx(45), DensityUtils.dpToPx(56))
                    failureScaleType = ImageView.ScaleType.CENTER_CROP
                    picMask = R.color.black_05_percent_transparent
                }.load()
            }
            2-> {
                val data = item as RomanticBoxModel
                val image: BaseImageView = helper.getView(R.id.iv_romantic_box_img)
                ImagePipelineInitializer.createViewUrlRequest(image, data.getPicUrl()).apply {
                    failureScaleType = ImageView.ScaleType.CENTER_CROP
                }.load()
                val tv: BaseCoreTextView = helper.getView(R.id.tv_romantic_box_title)
                tv.text = data.getBannerTitle()
                tv.enableMarquee()
            }
            3-> {
                val data = item as WishDataBean
                // The view is hidden first, so it stays hidden when the wish list is null or
                // empty. It is shown again only when the list holds at least one entry.
                helper.getView<RoomWishView?>(R.id.room_wish_banner)?.let { wishView ->
                    wishView.setGone()
                    if ((data.getWish_good_info()?.size ?: 0) > 0) {
                        wishView.showView()
                        data.getWish_good_info()?.let { wishes ->
                            var i = 0
                            for (wish in wishes) {
                                // show the first unfinished wish, or the last one when all are finished
                                if (wish.wishFinished() && i != wishes.size - 1) {
                                    i++
                                    continue
                                }
                                val text = wishView.wishCountText
                                val image = wishView.wishImage
                                if (image != null) {
                                    ImagePipelineInitializer.createViewUrlRequest(
                                        image,
                                        GiftConfigManager.translateGiftName(wish.getImage())
                                    ).load()
                                }
                                // This builds the satisfied-over-total text, for example "2/5".
                                val satisfyStr =
                                    "${wish.getWish_satisfy_count()}/${wish.getWish_count()}"
                                text?.text = StringFormatter.format(R.string.room_wish_count, satisfyStr)
                                text?.enableMarquee()
                                // The return leaves convert itself, so only one wish is ever
                                // drawn.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener is replaced on every bind and keeps the position from that moment.
        holder.itemView.setOnClickListener(BannerClickListener(this, holder, position))
    }
}
