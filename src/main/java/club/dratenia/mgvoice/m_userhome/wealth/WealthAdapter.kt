/*
 * Binds the wealth page rows, with one layout per view type 0 to 4 registered at construction.
 * convert switches on the holder's view type and either fills simple text rows inline or hands off
 * to bindCard, bindMedal and bindCustom. It catches and logs any exception, so one bad row does
 * not stop the list. The card row turns the user's experience into a fraction of the current
 * level's range. That fraction drives both the progress bar and the placement of the thumb and
 * current-experience label along a track as wide as the screen minus the qb_px_56 dimension.
 */
package club.dratenia.mgvoice.m_userhome.wealth

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.binding2.ImagePipelineInitializer
import app.chat.helper.loadAvatar
import app.chat.view.clipToRoundedOutline
import app.clicks.ImageSizeCallback
import app.clicks.WealthImageSizeCallback
import app.clicks.WealthItemTypeDelegate
import app.clicks.WealthLayoutSupplier
import app.clicks.WealthQuestionClickListener
import app.clicks.WealthSpanSizeLookup
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

class WealthAdapter(val fragment: Fragment, list: ArrayList<WealthItem>) : BaseTorririxQuickAdapter<WealthItem, BaseViewHolder>(list) {

    val lazyItems = lazy(WealthLayoutSupplier(0))

    init {
        // Layouts are registered under the same numbers the WealthItem subclasses carry as type,
        // and convert branches on those numbers, so all three must change together.
        multiTypeDelegate = WealthItemTypeDelegate()
        multiTypeDelegate
            .registerItemType(0, R.layout.wealth_item_card)
            .registerItemType(1, R.layout.wealth_item_title)
            .registerItemType(2, R.layout.wealth_item_up)
            .registerItemType(3, R.layout.wealth_item_medal)
            .registerItemType(4, R.layout.wealth_item_custom)
        setSpanSizeLookup(WealthSpanSizeLookup(this))
    }

    /**
     * Fills the level card; with no myLevelInfo nothing is bound, and null experience values count
     * as 0 in the fraction. Worked case: exp 150, beginExp 100 and endExp 300 give process 0.25
     * and a bar at 25 of 100.
     */
    private fun bindCard(helper: BaseViewHolder?, item: WealthItem.WealthCard) {
        item.myLevelInfo?.run {
            helper?.getView<BaseImageView?>(R.id.iv_card_bg)?.run {
                loadAvatar(this, bg)
            }
            helper?.getView<TextView>(R.id.tv_rich_level)?.let {
                it.text = "Lv.${level}"
            }
            // Share of the current level's experience range already reached
            val process = ((exp ?: 0L) - (beginExp ?: 0L)).toDouble() / ((endExp ?: 0L) - (beginExp ?: 0L))
            // Track width shared by the thumb and the label, so both line up with the same point
            // on the bar.
            val maxWdith = ScreenUtils.getScreenWidth() -
                    ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_56)
            val upgradeBar = helper?.getView<ProgressBar>(R.id.pb_level_upgrade)
            val thumb = helper?.getView<View>(R.id.pb_level_thumb)
            upgradeBar?.max = 100
            upgradeBar?.progress = (100 * process).toInt()


            // This cast throws if the thumb is absent or not in a ConstraintLayout. Convert
            // catches and logs the exception, leaving the labels below unset.
            val thumbLp = thumb?.layoutParams as ConstraintLayout.LayoutParams
            val thumbWidth = thumb.measuredWidth + thumb.paddingStart + thumb.paddingEnd
            // Centres the thumb on the progress point and keeps it from running past the track
            // end. With a 1000 px track, process 0.25 and a 40 px thumb, the margin is 230. At
            // process 1.0 it would be 980 and is capped to 960.
            var thumbMargin = (maxWdith * process - thumbWidth / 2.0).toInt()
            if (thumbMargin >= maxWdith - thumbWidth) {
                thumbMargin = maxWdith - thumbWidth
            }
            // A margin at or below zero, near the start of the track, leaves marginStart as it
            // already was.
            if (thumbMargin > 0) {
                thumbLp.marginStart = thumbMargin
            }
            thumb.layoutParams = thumbLp

            val currentRcihTv = helper?.getView<TextView>(R.id.tv_current_rich)?.also {
                it.text = exp.toString()
            }
            // The label width is measured from its text plus horizontal padding and then assigned
            // to the layout params, so the centring below uses the same width the view gets.
            var calculatedWidth = 0f
            currentRcihTv?.apply {
                val length = paint.measureText(exp.toString()) + paddingStart + paddingEnd
                calculatedWidth = length
            }
            // Like the thumb cast, this throws if the label is missing or not inside a
            // LinearLayout, and convert catches it.
            val currentLp = currentRcihTv?.layoutParams as LinearLayout.LayoutParams
            var richMargin = (maxWdith * process - calculatedWidth / 2.0).toInt()
            if (richMargin >= maxWdith - calculatedWidth) {
                richMargin = (maxWdith - calculatedWidth).toInt()
            }
            currentLp.width = calculatedWidth.toInt()
            if (richMargin > 0) {
                currentLp.marginStart = richMargin
            }
            currentRcihTv.layoutParams = currentLp

            // Kotlin interpolates a null level or experience as the text null, for example
            // Lv3(null).
            helper?.getView<TextView>(R.id.tv_start_exp)?.run {
                text = "Lv${beginLevel}($beginExp)"
            }
            helper?.getView<TextView>(R.id.tv_end_exp)?.run {
                text = "Lv${endLevel}($endExp)"
            }
        }
    }


    /**
     * Dispatches on the view type, and each cast assumes the item's type matches it. Any
     * exception, including a failed cast, is caught and logged and the row is left partly bound.
     */
    override fun convert(helper: BaseViewHolder, item: WealthItem?) {
        // A null item binds nothing; a view type outside 0 to 4 matches no branch and leaves the
        // row as inflated.
        item?.run {
            try {
                when (helper.itemViewType) {
                    0 -> {
                        bindCard(helper, this as WealthItem.WealthCard)
                    }

                    1 -> {
                        (this as WealthItem.WealthTitle).run {
                            helper.getView<TextView>(R.id.wealth_title)?.let {
                                it.text = title
                            }
                        }
                    }

                    2 -> {
                        (this as WealthItem.WealthUp).run {
                            helper.getView<TextView>(R.id.wealth_title)?.let {
                                it.text = title
                            }
                            helper.getView<TextView>(R.id.level_up_way)?.let {
                                it.text = levelUpWayDesc
                            }
                            helper.getView<TextView>(R.id.level_ratio)?.let {
                                it.text = levelRatioDesc
                            }
                        }

                    }

                    3 -> {
                        bindMedal(helper, this as WealthItem.WealthMedal)
                    }

                    4 -> {
                        bindCustom(helper, this as WealthItem.WealthCustom)
                    }
                }
            } catch (e: Exception) {
                Log.e("WealthAdapter", "convert failed for view type ${helper.itemViewType}", e)
            }
        }

    }

    /**
     * Binds the custom section: the title, a question icon whose click listener receives this
     * adapter and the item, and an image. The image is requested only when both levelCustomDesc
     * and its image are present, and it falls back to FIT_XY scaling on failure. The whole row is
     * clipped to rounded corners of the qb_px_12 dimension on every bind.
     */
    private fun bindCustom(helper: BaseViewHolder, item: WealthItem.WealthCustom) {
        helper.getView<TextView>(R.id.wealth_title)?.let {
            it.text = item.title
        }
        helper.getView<ImageView>(R.id.ic_question)?.let {
            it.setOnClickListener(WealthQuestionClickListener(this, item))
        }
        item.levelCustomDesc?.apply {
            image?.run {
                val imageView = helper.getView<BaseImageView>(R.id.ic_image)
                val url = ImagePipelineInitializer.createViewUrlRequest(imageView, this)
                url.listener = ImageSizeCallback(imageView)
                url.failureScaleType = ImageView.ScaleType.FIT_XY
                url.load()
            }
        }
        helper.itemView.run {
            val radius = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_12)
            clipToRoundedOutline(radius, this)
        }
    }

    /**
     * Binds one medal cell: the icon is loaded with a size callback that also receives this
     * adapter, failed loads are scaled CENTER_INSIDE, and the range name is set on its label.
     */
    private fun bindMedal(helper: BaseViewHolder, item: WealthItem.WealthMedal) {
        val imageView = helper.getView<BaseImageView>(R.id.medal_image)
        // With no icon no request is made and the view is cleared, so a recycled medal view does
        // not keep the image it showed before.
        if (item.levelRange.icon == null) {
            imageView.setImageDrawable(null)
        }
        item.levelRange.icon?.let {
            val url = ImagePipelineInitializer.createViewUrlRequest(imageView, it)
            url.listener = WealthImageSizeCallback(imageView, this)
            url.failureScaleType = ImageView.ScaleType.CENTER_INSIDE
            url.load()
        }
        helper.getView<TextView>(R.id.medal_name).run {
            text = item.levelRange.name
        }
    }
}
