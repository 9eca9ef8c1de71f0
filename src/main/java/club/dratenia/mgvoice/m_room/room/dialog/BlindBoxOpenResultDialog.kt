/*
 * Shows the result of opening a blind box. The parcelled result under the "data" argument is
 * unwrapped, and each of its gifts is copied into an IMRewardModel. The number of models then
 * picks one of three layouts: none shows a good-luck text with a fixed image, one fills the
 * single-gift block, and two or more fill the slots of the CrystalGiftViews grid, using smaller
 * sizes from three gifts up. Backgrounds and the button text colour switch on
 * FestivalCrystalManager.isFestival.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import app.room.adapter.BlindBoxClickListener
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.context.AppContextHolder
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.m_message.message.IMRewardModel
import club.dratenia.mgvoice.m_room.room.widget.CrystalGiftViews
import club.dratenia.mgvoice.m_room.room.widget.CrystalGiftItemView
import color.ColorResolver
import app.util3.FestivalCrystalManager
import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper
import org.parceler.Parcels
import app.chat.view.setGone
import app.chat.view.showView

class BlindBoxOpenResultDialog : BaseDialogFragment() {

    override fun initViews(root: View?) {

        val rewardModels = mutableListOf<IMRewardModel>()
        // A missing argument, a null unwrap result or a null gifts list all leave rewardModels
        // empty, which leads to the good-luck branch.
        val data = arguments?.getParcelable<Parcelable>("data")
        val blindBoxResultModel: GiftMessageBean.BlindBoxResultModel? =
            Parcels.unwrap(data)
        // Only pic, desc and count are carried over; count is later shown as "x" plus the number.
        blindBoxResultModel?.gifts?.forEach { result ->
            val imRewardModel = IMRewardModel()
            imRewardModel.pic = result.pic
            imRewardModel.desc = result.desc
            imRewardModel.count = result.count
            rewardModels.add(imRewardModel)
        }

        val rootLayout = root?.findViewById<ConstraintLayout>(R.id.root_layout)
        // The festival flag picks both this background and the button's background and text colour
        // below.
        rootLayout?.background = ResourceHelper.getDrawable(if (FestivalCrystalManager.isFestival) R.drawable.explode_crystal_awad_result_gebj else R.drawable.explode_crystal_awad)

        val btnGet = root?.findViewById<Button>(R.id.btn_get)
        btnGet?.background = ResourceHelper.getDrawable(if (FestivalCrystalManager.isFestival) R.drawable.explode_crystal_btn_gebj2 else R.drawable.explode_crystal_btn)
        val textColor = if (FestivalCrystalManager.isFestival) R.color.white else R.color.red_text
        btnGet?.setTextColor(ColorResolver.getColor(AppContextHolder.context, textColor))
        btnGet?.setOnClickListener(BlindBoxClickListener(this, 1))

        val ivOpenGif = root?.findViewById<BaseImageView>(R.id.iv_open_gif)
        val tvResult = root?.findViewById<TextView>(R.id.tv_open_result)
        val giftView = root?.findViewById<CrystalGiftViews>(R.id.giftView)

        // Start from a known state with the grid hidden and the result text and open image shown;
        // each branch then hides what it does not use.
        giftView.setGone()
        tvResult.showView()
        ivOpenGif.showView()
        if (rewardModels.isEmpty()) {
            tvResult?.text = ResourceHelper.getString(R.string.good_luck)
            ivOpenGif?.let {
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_game_close, it).load()
            }
        } else if (rewardModels.size == 1) {
            val rewardModel = rewardModels[0]

            root?.findViewById<ConstraintLayout>(R.id.cl_single).showView()
            root?.findViewById<BaseImageView>(R.id.iv_singleGift)?.let {
                ImagePipelineInitializer.createViewUrlRequest(it, rewardModel.pic ?: "").load()
            }
            root?.findViewById<TextView>(R.id.tv_singleName)?.text = rewardModel.desc
            // For example, a count of 3 is shown as "x3".
            root?.findViewById<TextView>(R.id.tv_singleGiftCount)?.text = "x${rewardModel.count}"

            ivOpenGif.setGone()
            tvResult?.text = ""

        } else {

            // Two or more gifts go into the grid; if giftView or its gifts list is null the method
            // returns with the text and the image already hidden.
            tvResult.setGone()
            ivOpenGif.setGone()
            val list = giftView?.gifts
            if (list == null) {
                return
            }
            giftView.setGone()
            if (rewardModels.isEmpty()) {
                return
            }
            giftView.showView()
            // 定义是否为小，根据个数来计算
            val isSmall = rewardModels.size >= 3
            // Sizes every slot, whether or not it will hold a gift.
            list.forEach {
                it.layoutParams?.width =
                    ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_60 else R.dimen.qb_px_90)
                it.layoutParams?.height =
                    ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_81 else R.dimen.qb_px_121)
                giftView.setPadding(
                    0,
                    if (isSmall) 0 else ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_30),
                    0,
                    0
                )
            }
            // All slots are hidden first, so only those that receive a gift are shown again below.
            list.forEach {
                it.setGone()
            }

            // Gifts beyond the number of slots are dropped by the index check; with N slots, gift
            // N+1 and later are not shown.
            rewardModels.forEachIndexed { index, rewardModel ->
                if (index < list.size) {
                    // The binding exists only when the slot is a CrystalGiftItemView; otherwise
                    // item is null, every inner safe call is skipped, and the slot is still shown
                    // but left unfilled.
                    val item = (list[index] as? CrystalGiftItemView)?.binding
                    list[index].setGone()
                    if (rewardModel != null) {
                        item?.giftItemRoot?.let {
                            val width =
                                ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_60 else R.dimen.qb_px_90)
                            it.layoutParams?.width = width
                        }
                        item?.giftItemRoot?.let {
                            val height =
                                ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_81 else R.dimen.qb_px_121)
                            it.layoutParams?.height = height
                        }

                        item?.ivGiftBottomBg?.let {
                            val height =
                                ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_22 else R.dimen.qb_px_32)
                            it.layoutParams?.height = height
                        }

                        item?.tvGiftName?.let {
                            val height =
                                ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_20 else R.dimen.qb_px_30)
                            it.layoutParams?.height = height
                        }

                        item?.tvGiftName?.setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            if (isSmall) 7f else 11f
                        )

                        // The gift image is made square by copying the width just set into its
                        // height, and it gets a top margin only when its params are
                        // ConstraintLayout ones; a failed load is drawn CENTER_INSIDE.
                        item?.ivGift?.let { it ->
                            val width =
                                ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_44 else R.dimen.qb_px_65)
                            it.layoutParams?.width = width
                            it.layoutParams?.height = it.layoutParams?.width ?: 0
                            (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { margin ->
                                val topMargin =
                                    ResourceHelper.getDimensionPixelSize(if (isSmall) R.dimen.qb_px_8 else R.dimen.qb_px_12)
                                margin.topMargin = topMargin
                            }
                            ImagePipelineInitializer.createViewUrlRequest(
                                it,
                                rewardModel.pic ?: ""
                            ).apply {
                                failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                            }.load()
                        }

                        list[index].showView()
                        item?.tvGiftName?.text = rewardModel.desc
                        // A count of -1 hides the count text; any other value, 0 included, is
                        // shown, e.g. "x0".
                        if (rewardModel.count != -1) {
                            item?.tvCount.showView()
                            item?.tvCount?.text = "x${rewardModel.count.toString()}"
                        } else {
                            item?.tvCount.setGone()
                        }
                    }

                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_blind_box_open_result
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
