/*
 * Hosts the coin-return overlay: three multiplier views, a coin-rain Lottie view, and sound and
 * state fields that other code drives. The end of each multiplier view's animation, and a call to
 * onAnimFinish, both lead to notifyResult. notifyResult passes returnData to the listener's
 * onNext, or null when mode is 1. buildTimesBitmap separately draws a 0..9999 multiplier as one
 * bitmap of centred digit images.
 */
package club.dratenia.mgvoice.m_room.gift.lucky

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.SoundPool
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import com.airbnb.lottie.LottieAnimationView
import app.common.context.AppContextHolder
import app.lucky.LuckyGiftAnimBean
import app.lucky.LuckySoundLoadListener
import app.image.DpConverter

class LuckyGiftReturnCoinsView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val coinRainView: AutoPauseLottieView?
    @JvmField var coinTimesView: LuckyGiftReturnCoinsTimesView?
    @JvmField var coinTimesView2: LuckyGiftReturnCoinsTimesView?
    @JvmField var coinTimesView3: LuckyGiftReturnCoinsTimesView?
    var coinAnimationView: LottieAnimationView? = null
    var coinAnimationView2: LottieAnimationView? = null
    var returnData: LuckyGiftAnimBean? = null
    var listener: ILuckyReturnDataCallback? = null
    /**
     * Both lastCount and pendingCount start at DEFAULT_VALUE, which is 0.
     */
    @JvmField var lastCount = DEFAULT_VALUE
    var pendingCount = DEFAULT_VALUE

    @JvmField var soundLoaded = false
    @JvmField var soundPool: SoundPool? = null
    @JvmField var soundId = 0

    var mode: Int = 0

    @JvmField var isRaining = false

    @JvmField var isFinished = false

    val coinRainController: LuckySoundLoadListener

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.room_view_lucky_gift_return_coins, this, true)
        val coinRainVideoView: FrameLayout? = rootView.findViewById(R.id.fl_coinRainVideoView)
        coinRainView = rootView.findViewById(R.id.lottie_coinRainView)

        coinTimesView = rootView.findViewById(R.id.lav_coinTimes)
        // The !! throws while the view is being built if the layout lacks this id. All three times
        // views report their end in the same way.
        coinTimesView!!.setOnAnimEndCallback { notifyResult() }
        coinTimesView2 = rootView.findViewById(R.id.lav_coinTimes2)
        coinTimesView2!!.setOnAnimEndCallback { notifyResult() }
        coinTimesView3 = rootView.findViewById(R.id.lav_coinTimes3)
        coinTimesView3!!.setOnAnimEndCallback { notifyResult() }

        coinRainController = LuckySoundLoadListener(this)
    }

    /** The coin animation ended, was cancelled or failed to load: report the step as the times views do. */
    fun onAnimFinish() {
        notifyResult()
    }

    fun notifyResult() {
        // Mode 1 reports a step with no data. Any other mode passes returnData, which is null
        // until something sets it.
        when (mode) {
            1 -> listener?.onNext(null)
            else -> listener?.onNext(returnData)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun buildTimesBitmap(times: Int): Bitmap? {
            // init value
            val t =
                if (times in 0..9999) times else 0
            // Uses the same digit rules as setTimes. The list is filled from the most significant
            // digit down, which is also the left-to-right drawing order, so 42 gives 4 and then 2.
            val resIds = ArrayList<Int>()
            // thousand
            val t1000 = t / 1000
            if (t1000 > 0) {
                resIds.add(getCoinResId(t1000))
            }
            // hundred
            val t100 = t % 1000 / 100
            if (t100 > 0 || t1000 > 0) {
                resIds.add(getCoinResId(t100))
            }
            // ten
            val t10 = t % 100 / 10
            if (t10 > 0 || t100 > 0 || t1000 > 0) {
                resIds.add(getCoinResId(t10))
            }
            // one
            val t1 = t % 10
            resIds.add(getCoinResId(t1))

            val digitHeight = DpConverter.dpToPx(40)
            // The ones digit is always added, so only a non-positive height returns null here.
            if (resIds.isEmpty() || digitHeight <= 0) return null
            val resources = AppContextHolder.context.resources
            val digits = resIds.map { resources.getDrawable(it, null) }
            val digitAspectWidthList = digits.map {
                // Each digit keeps its aspect ratio at the fixed height, truncated to whole
                // pixels: a 30x40 drawable at a height of 120 px becomes 90 px wide.
                digitHeight * (it.intrinsicWidth.toFloat() / it.intrinsicHeight)
            }.map { it.toInt() }

            val digitTotalWidth = digitAspectWidthList.sum()
            // The width is a fixed multiple of the height whatever the digit count, so a height of
            // 120 px gives a width of 306 px.
            val imgWidth = (digitHeight * 2.5524476f).toInt()
            val imgHeight = digitHeight
            val bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Centres the row: two 90 px digits total 180, so drawing starts at (306 - 180) / 2 =
            // 63.
            var from = (imgWidth - digitTotalWidth) / 2
            digits.forEachIndexed { index, digit ->
                val digitWidth = digitAspectWidthList[index]
                digit.setBounds(from, 0, from + digitWidth, imgHeight)
                digit.draw(canvas)
                from += digitWidth
            }
            return bitmap
        }

        @JvmStatic
        fun getCoinResId(number: Int): Int {
            // 1..9 map to their own images, and 0 or any other value maps to the 0 image.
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
