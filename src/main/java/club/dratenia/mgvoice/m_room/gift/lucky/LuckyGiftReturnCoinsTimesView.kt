/*
 * Shows a multiplier as up to four digit images, or as a single "all" image, and plays a
 * two-second pop-in animation on it. The init block inflates the layout, collects the digit views
 * and builds one AnimatorSet. setTimes picks the images, and resetAndStart restores the start
 * properties and runs the set. Callbacks added with setOnAnimEndCallback run each time the set
 * ends.
 */
package club.dratenia.mgvoice.m_room.gift.lucky

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import app.chat.view.setGone

class LuckyGiftReturnCoinsTimesView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val timesLayout: View?
    private val digitViews = ArrayList<ImageView>()
    /**
     * The same set is reused for every run, so its listeners stay registered across restarts.
     */
    private val animatorSet = AnimatorSet()
    private val allImageView: ImageView?
    private val returnImage: ImageView?

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.room_view_lucky_gift_return_coins_times, this, true)
        timesLayout = rootView.findViewById(R.id.ll_times)
        // As setTimes fills them, index 0 holds the ones digit and index 3 holds the thousands
        // digit.
        digitViews.add(rootView.findViewById(R.id.iv_times1))
        digitViews.add(rootView.findViewById(R.id.iv_times2))
        digitViews.add(rootView.findViewById(R.id.iv_times3))
        digitViews.add(rootView.findViewById(R.id.iv_times4))
        allImageView = rootView.findViewById(R.id.iv_all)
        returnImage = rootView.findViewById(R.id.iv_return)

        val translateUpAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, 100f).apply {
            duration = 2000
        }

        val transparentAnimator = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).apply {
            duration = 1000
        }

        val scaleXAnimator = ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f).apply {
            duration = 1000
        }

        val scaleYAnimator = ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f).apply {
            duration = 1000
        }

        val hideReturnAnimator = ObjectAnimator.ofFloat(returnImage, ALPHA, 1f, 0f).apply {
            duration = 1000
            startDelay = 1000
        }

        val hideTimesLayoutAnimator = ObjectAnimator.ofFloat(timesLayout, ALPHA, 1f, 0f).apply {
            duration = 900
            startDelay = 1100
        }

        // Played together, these animators give this timeline: the view scales up from 0 and fades
        // in over the first second while it shifts 100 px along Y over two seconds. The return
        // image fades from 1000 to 2000 ms and the times layout from 1100 to 2000 ms, so every
        // part ends at 2000 ms.
        animatorSet.playTogether(
                translateUpAnimator,
                transparentAnimator,
                scaleXAnimator,
                scaleYAnimator,
                hideReturnAnimator,
                hideTimesLayoutAnimator
        )
    }

    fun resetAndStart(delay: Long) {
        // If the set is running, cancel also reports an end to its listeners, so the end callback
        // runs for the interrupted run. The properties below then match the animators' start
        // values, which keeps the view hidden during any start delay.
        animatorSet.cancel()
        translationY = 0f
        alpha = 0f
        scaleX = 0f
        scaleY = 0f
        timesLayout?.alpha = 1f
        returnImage?.alpha = 1f
        // A delay of zero or less leaves startDelay at the value an earlier call set.
        if (delay > 0) {
            animatorSet.startDelay = delay
        }
        animatorSet.start()
    }

    /**
     * Each call adds one more listener, so two calls make two callbacks run at every end.
     */
    fun setOnAnimEndCallback(onEnd: (() -> Unit)) {
        animatorSet.addListener(AnimEndListener(onEnd))
    }

    fun setTimes(times: Int) {
        // Hides everything first so that digits from an earlier value do not remain on screen.
        for (iv in digitViews) {
            iv.setGone()
        }
        allImageView.setGone()

        if (times == Int.MAX_VALUE) {
            allImageView?.visibility = View.VISIBLE
            return
        }

        // Values outside 0..9999 show as 0. A digit is shown when it or any higher digit is
        // nonzero, and the ones digit is always shown. Example: 305 gives thousands 0 (hidden),
        // hundreds 3, tens 0 (shown because hundreds is nonzero) and ones 5.
        val t = if (times in 0..9999) times else 0
        val t1000 = t / 1000
        if (t1000 > 0 && digitViews.size >= 4) {
            digitViews[3].visibility = View.VISIBLE
            digitViews[3].setImageResource(coinResId(t1000))
        }

        val t100 = t % 1000 / 100
        if ((t100 > 0 || t1000 > 0) && digitViews.size >= 3) {
            digitViews[2].visibility = View.VISIBLE
            digitViews[2].setImageResource(coinResId(t100))
        }

        val t10 = t % 100 / 10
        if ((t10 > 0 || t100 > 0 || t1000 > 0) && digitViews.size >= 2) {
            digitViews[1].visibility = View.VISIBLE
            digitViews[1].setImageResource(coinResId(t10))
        }

        val t1 = t % 10
        if (digitViews.isNotEmpty()) {
            digitViews[0].visibility = View.VISIBLE
            digitViews[0].setImageResource(coinResId(t1))
        }
    }

    companion object {
        @JvmStatic
        @DrawableRes
        fun coinResId(number: Int): Int {
            // Any value outside 1..9, negatives included, maps to the 0 image.
            return when (number) {
                1 -> R.drawable.return_coin_1
                2 -> R.drawable.return_coin_2
                3 -> R.drawable.return_coin_3
                4 -> R.drawable.return_coin_4
                5 -> R.drawable.return_coin_5
                6 -> R.drawable.return_coin_6
                7 -> R.drawable.return_coin_7
                8 -> R.drawable.return_coin_8
                9 -> R.drawable.return_coin_9
                else -> R.drawable.return_coin_0
            }
        }
    }

}
