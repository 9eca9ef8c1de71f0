/*
 * Shows one super wheel animal slot: a background, the animal image, a rate image and the bet coin
 * text, all inflated from room_super_wheel_layout_animal into this FrameLayout. Setting animal
 * reloads only the images or text that differ from the previous value, then stores a copy for the
 * next comparison. playAnimation runs separate animators for the image, the background and the two
 * labels, all with the same duration and delay. The background and labels are made visible when
 * their animations start.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelAnimal
import app.image.DpConverter
import app.binding2.ImagePipelineInitializer
import app.brivovio.SuperWheelCoinLookup
import app.game.TagRoomLogNameProvider
import app.game.TagRoomNameProvider
import app.room.award.LuckyDrawImageSupplier

internal class SuperWheelAnimalView(context: Context?) : FrameLayout(
    context,
    null,
    0
) {
    /**
     * These are lazy, so each lookup runs on first use, after the init block below has inflated
     * the layout.
     */
    private val bgView = lazy(TagRoomNameProvider(this, 1))
    private val imgView = lazy(TagRoomLogNameProvider(this, 1))
    private val rateView = lazy(LuckyDrawImageSupplier(this, 1))
    private val betCoinView = lazy(SuperWheelCoinLookup(this))
    /**
     * Null assignments return early, so this setter cannot clear the current animal or change what
     * is shown.
     */
    var animal: SuperWheelAnimal? = null
        set(value) {
            if (value == null) return
            this.tag = value.name
            // Only reload the parts that differ from the animal shown before
            if (field == null || value.getBgResId() != field!!.getBgResId()) ImagePipelineInitializer.createViewRequest(value.getBgResId(), this.bg).load()
            if (field == null || value.getImgResId() != field!!.getImgResId()) ImagePipelineInitializer.createViewRequest(value.getImgResId(), this.img).load()
            if (field == null || value.getRateResId() != field!!.getRateResId()) ImagePipelineInitializer.createViewRequest(value.getRateResId(), this.rateTv).load()
            if (field == null || value.betCoin != field!!.betCoin) this.betCoinTv.text = value.betCoin.toString()
            // A copy is stored so that later changes to the caller's object cannot make the
            // comparisons above skip a needed reload.
            field = value.copy()
        }

    /**
     * Only makes the view visible, in the start callback. End, cancel and repeat leave visibility
     * as it is.
     */
    class ImageShowOnStartListener(private val view: BaseImageView) : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            this.view.visibility = View.VISIBLE
        }
    }

    /**
     * Same behaviour as the listener above, but it accepts any View; here it is used for the rate
     * and bet labels.
     */
    class ShowOnStartListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            this.view.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates with this view as the parent and attaches the result, so the child views found by
     * the lazy lookups sit inside this FrameLayout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.room_super_wheel_layout_animal, this)
    }

    /**
     * Each read casts the lazily found view. A view of another type under that lookup would throw
     * ClassCastException here.
     */
    private val bg: BaseImageView
        get() = bgView.value as BaseImageView

    private val img: BaseImageView
        get() = imgView.value as BaseImageView

    private val rateTv: BaseImageView
        get() = rateView.value as BaseImageView

    private val betCoinTv: TextView
        get() = betCoinView.value as TextView

    /**
     * show true animates the slot in and false animates it out. duration and startDelay apply to
     * every animator started here.
     */
    fun playAnimation(show: Boolean, duration: Long, startDelay: Long) {
        val img = this.img
        // Each image animator has a single target value, so it animates from the image's current
        // value. Showing returns to offset 0 and scale 1; hiding moves the image 16dp down and
        // enlarges it to 1.521.
        val scaleAnimSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    img,
                    View.TRANSLATION_Y,
                    *floatArrayOf(if (show) 0.0f else DpConverter.dpToPxFloat(16f))
                ), ObjectAnimator.ofFloat(
                    img,
                    View.SCALE_X,
                    *floatArrayOf(if (show) 1.0f else 1.521f)
                ), ObjectAnimator.ofFloat(
                    img,
                    View.SCALE_Y,
                    *floatArrayOf(if (show) 1.0f else 1.521f)
                )
            )
            this.duration = duration
            this.startDelay = startDelay
        }
        scaleAnimSet.start()
        val bg = this.bg
        // The background uses explicit from and to values. Showing goes from scale 1.2 and alpha
        // 0.8 to 1 and 1. Hiding goes from 1 to 0 in scale and alpha, so the background ends
        // invisible by size and alpha, not by visibility.
        val bgAnimSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    bg,
                    View.SCALE_X,
                    *floatArrayOf(if (show) 1.2f else 1.0f, if (show) 1.0f else 0.0f)
                ),
                ObjectAnimator.ofFloat(
                    bg,
                    View.SCALE_Y,
                    *floatArrayOf(if (show) 1.2f else 1.0f, if (show) 1.0f else 0.0f)
                ),
                ObjectAnimator.ofFloat(
                    bg,
                    View.ALPHA,
                    *floatArrayOf(if (show) 0.8f else 1.0f, if (show) 1.0f else 0.0f)
                )
            )
            this.duration = duration
            this.startDelay = startDelay
            addListener(ImageShowOnStartListener(bg))
        }
        bgAnimSet.start()
        // Rate and bet labels follow the same timing as the background
        val animateLabel = { view: View ->
            ObjectAnimator.ofFloat(view, View.ALPHA, if (show) 1.0f else 0.0f).apply {
                this.duration = duration
                this.startDelay = startDelay
                addListener(ShowOnStartListener(view))
                start()
            }
        }
        animateLabel(this.rateTv)
        animateLabel(this.betCoinTv)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
