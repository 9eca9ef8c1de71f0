/*
 * Fills the base gift-bag dialog with four gift bubbles, laid out as a two-by-two grid and driven
 * by the model's bonusList. It reads the inherited giftBagModel, appends the bubbles to the
 * inherited cachedItems, registers them on the dialog's lifecycle and starts the inherited
 * animatorSet. A bonus at position i goes to cachedItems[i], and the animation order assumes those
 * four entries. The take button hands the recommended room list to NewUserGiftBagClickListener.
 */
package club.dratenia.mgvoice.core.dialog

import app.chat.helper.NewcomerGiftRunnable
import android.animation.Animator
import android.view.View
import android.widget.ImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.NewcomerGiftView
import app.common.resource.NewUserGiftBagClickListener
import app.image.DpConverter as DensityUtils
import app.binding2.ImagePipelineInitializer

class NewUserGifBagDialog: BaseNewUserGifBagDialog() {
    override fun setupBonusViews(view: View?) {
        val giftBagModel = this.giftBagModel
        val bonusList = giftBagModel?.bonusList
        val recoList = giftBagModel?.recommendRoomList
        val titleImage = view?.findViewById<BaseImageView>(R.id.iv_gift_bag_top_title)
        if (titleImage != null) {
            // If the title drawable fails to load, the failure image is centred rather than
            // scaled.
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_gift_bag_newcomer, titleImage).apply {
                this.failureScaleType = ImageView.ScaleType.CENTER
            }.load()
        }
        val bagImage = view?.findViewById<BaseImageView>(R.id.iv_gift_bag_alading)
        if (bagImage != null) {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_alading, bagImage).load()
        }
        val giftImageBtn = view?.findViewById<BaseImageView>(R.id.iv_gift_bag_btn)
        if (giftImageBtn != null) {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_newcomer_take_btn, giftImageBtn).load()
        }
        var highlightDesc: String
        val imageWidth = DensityUtils.dpToPx(110F)
        val imageHeight = DensityUtils.dpToPx(110F)
        val imageWidth2 = DensityUtils.dpToPx(70F)
        val imageHeight2 = DensityUtils.dpToPx(70F)
        // Everything that needs the root view, including the animation, is skipped when the view
        // is null.
        if (view != null) {
            val ngift_left_top = view.findViewById<View>(R.id.ngift_view_left_top)
            // The insertion order is left top, right top, left bottom, right bottom, and the bonus
            // indices and animation delays below rely on it.
            cachedItems.add(ngift_left_top)
            val ngift_right_top = view.findViewById<View>(R.id.ngift_view_right_top)
            cachedItems.add(ngift_right_top)
            val ngift_left_bottom = view.findViewById<View>(R.id.ngift_view_left_bottom)
            cachedItems.add(ngift_left_bottom)
            val ngift_right_bottom = view.findViewById<View>(R.id.ngift_view_right_bottom)
            cachedItems.add(ngift_right_bottom)
            // If bonusList is null, no bubble is configured or registered as an observer, but the
            // float animation below still runs.
            bonusList?.run {
                for ((index, item) in cachedItems.withIndex()) {
                    // Each of the four ids must resolve to a NewcomerGiftView, or this cast throws
                    // ClassCastException.
                    val newcomerView = (item as NewcomerGiftView)
                    lifecycle.addObserver(newcomerView)
                    // The bonus list is matched by position. With three bonuses, the right-bottom
                    // bubble keeps its layout defaults, and bonuses after the fourth are ignored.
                    if (this.size > index) {
                        // Big gifts get a 110 dp bubble and image, while the others get 70 dp.
                        if (this[index].isGiftShowBig()) {
                            newcomerView.setBackgroundImage(R.drawable.ic_newcomer_gift_big_paopao, imageWidth, imageHeight)
                            if (newcomerView.flickerView1 != null
                                && newcomerView.flickerView2 != null
                                && newcomerView.flickerView3 != null) {
                                // The flicker runnable is posted only when all three flicker views
                                // exist. post queues it on the bubble's message queue.
                                newcomerView.post(NewcomerGiftRunnable(newcomerView, 0))
                            }
                            if (this.size > index) {
                                newcomerView.setGiftImage(
                                    imageWidth,
                                    imageHeight,
                                    this[index].image ?: ""
                                )
                            }
                        } else {
                            newcomerView.setBackgroundImage(R.drawable.ic_newcomer_gift_samll_paopao, imageWidth2, imageHeight2)
                            if (this.size > index) {
                                newcomerView.setGiftImage(
                                    imageWidth2,
                                    imageHeight2,
                                    this[index].image ?: ""
                                )
                            }
                        }
                        // A null price or name is shown as an empty string.
                        newcomerView.setGiftPrice(this[index].price ?: "")
                        highlightDesc = this[index].name ?: ""
                        newcomerView.setGiftDesc(highlightDesc)
                    }
                }
            }
            //动画效果
            val arrayOfAnims: Array<Animator> = arrayOf(
                createFloatAnimator(cachedItems[0] as View, 0L),
                createFloatAnimator(cachedItems[2] as View, 200L),
                createFloatAnimator(cachedItems[1] as View, 0L),
                createFloatAnimator(cachedItems[3] as View, 200L)
            )
            // The top row (indices 0 and 1) starts at once and the bottom row (2 and 3) starts 200
            // ms later. setting duration on the set applies 1500 ms to every child animator.
            animatorSet.apply {
                this.playTogether(*arrayOfAnims)
                this.duration = 1500L
                this.start()
            }
        }

        // The click listener receives this dialog and the recommended rooms, which may be null
        // when the model is absent.
        giftImageBtn?.setOnClickListener(NewUserGiftBagClickListener(this, recoList))

    }


}
