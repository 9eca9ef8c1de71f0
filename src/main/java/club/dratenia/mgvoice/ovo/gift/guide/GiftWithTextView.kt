/*
 * A fixed-size gift card that loads a gift image through Fresco and switches between price, free
 * and "send it" labels. bindGuide stores the guide, sets the image and the first price and free
 * visibility; showPriceState, showFreeState and hideAllViews then choose which labels are shown.
 * Two endless animators are built lazily on first use. One is a 0–360 glow rotation tied to window
 * attach and detach. The other is a reversing 1.0–1.5 pulse of the second send mark that runs only
 * in the free state.
 */
package club.dratenia.mgvoice.ovo.gift.guide

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.image.DpConverter as DimensionUtils

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

class GiftWithTextView : ConstraintLayout {
    constructor(context: Context) : super(context, null, 0)

    init {
        // Inflating with attachToRoot true adds the layout's children directly under this view,
        // which the lazy findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.ovo_gift_with_text_view, this@GiftWithTextView, true)
    }


    /**
     * Each child is looked up once, on first access, and then cached by its lazy delegate.
     */
    private val giftViewLazy = lazy { findViewById<BaseImageView>(R.id.giftView) }
    private val glowViewLazy = lazy { findViewById<View>(R.id.glowView) }
    private val sendIt2ViewLazy = lazy { findViewById<View>(R.id.sendIt2View) }
    private val sendItViewLazy = lazy { findViewById<View>(R.id.sendItView) }
    private val priceViewLazy = lazy { findViewById<TextView>(R.id.priceView) }
    private val priceLayoutLazy = lazy { findViewById<View>(R.id.priceLayout) }
    private val freeViewLazy = lazy { findViewById<View>(R.id.freeView) }
    /**
     * Drives the glow view's rotation with whole degrees from 0 to 360, repeating forever. It is
     * started only from onAttachedToWindow.
     */
    private val rotationAnimLazy = lazy {
        ValueAnimator.ofInt(0, 360).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                glowView.rotation = (it.animatedValue as Int).toFloat()
            }
        }
    }
    /**
     * Reverse repeat makes the second send mark grow from 1.0 to 1.5 and shrink back without end.
     * The same value goes to both axes, so it scales evenly.
     */
    private val scaleAnimLazy = lazy {
        ValueAnimator.ofFloat(1.0f, 1.5f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                sendIt2View.scaleX = it.animatedValue as Float
                sendIt2View.scaleY = it.animatedValue as Float
            }
        }
    }
    private val giftView: BaseImageView by giftViewLazy
    private val glowView: View by glowViewLazy
    private val sendIt2View: View by sendIt2ViewLazy
    private val sendItView: View by sendItViewLazy
    private val priceView: TextView by priceViewLazy
    private val priceLayout: View by priceLayoutLazy
    private val freeView: View by freeViewLazy
    private val rotationAnim: ValueAnimator by rotationAnimLazy
    private val scaleAnim: ValueAnimator by scaleAnimLazy
    /**
     * Public and starts at DEFAULT_STATE; nothing in this class reads or changes it.
     */
    var state: Int = DEFAULT_STATE
    /**
     * The last guide passed to bindGuide; showFreeState reads its freeId again.
     */
    var guide: OvoGiftGuide? = null

    fun bindGuide(guide: OvoGiftGuide) {
        this.guide = guide
        val giftIcon = guide.gift?.giftIcon
        // A null icon, or one that Uri.parse throws on, leaves uri null, so the controller is
        // built with no image request instead of failing.
        val uri = if (giftIcon != null) {
            try {
                Uri.parse(giftIcon)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        if (uri == null) {
            controllerBuilder.setImageRequest(null)
        } else {
            controllerBuilder.setImageRequest(
                ImageRequestBuilder.newBuilderWithSource(uri)
                    .setRotationOptions(RotationOptions.autoRotate())
                    .build()
            )
        }
        giftView.controller = controllerBuilder.build()
        // The price shows only for a guide whose freeId is negative and whose gift costs more than
        // 0; a missing gift counts as price 0. Example: freeId -1 and price 50 show the price and
        // hide the free label, while freeId 0 hides both.
        priceView.isVisible = guide.freeId < 0 && (guide.gift?.giftPrice ?: 0) > 0
        freeView.isVisible = guide.freeId > 0
        priceView.text = guide.gift?.formatPrice()
    }

    fun showPriceState() {
        scaleAnim.cancel()
        freeView.visibility = View.GONE
        priceView.visibility = View.VISIBLE
        priceLayout.visibility = View.VISIBLE
        sendIt2View.visibility = View.GONE
        sendItView.visibility = View.VISIBLE
    }

    fun showFreeState() {
        // Unlike showPriceState, the free label is checked against freeId again, so a guide with
        // freeId 0 or below, or no guide at all, leaves it hidden.
        freeView.isVisible = (guide?.freeId ?: 0) > 0
        priceView.visibility = View.GONE
        priceLayout.visibility = View.GONE
        sendIt2View.visibility = View.VISIBLE
        sendItView.visibility = View.GONE
        scaleAnim.start()
    }

    //飞到入口之前
    fun hideAllViews() {
        // Only the labels are hidden; the gift image and the rotating glow stay visible.
        freeView.visibility = View.GONE
        priceView.visibility = View.GONE
        priceLayout.visibility = View.GONE
        sendIt2View.visibility = View.GONE
        sendItView.visibility = View.GONE

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The rotation runs only while the view is attached, and onDetachedFromWindow cancels both
        // animators so their update listeners stop touching child views.
        rotationAnim.start()
    }

    override fun onDetachedFromWindow() {
        rotationAnim.cancel()
        scaleAnim.cancel()
        super.onDetachedFromWindow()
    }


    /**
     * The parent's specs are ignored, and the view is forced to exactly 144 by 170 units converted
     * through DimensionUtils.dimen, so a WRAP_CONTENT parent still gets this size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(DimensionUtils.dimen(144).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(DimensionUtils.dimen(170).toInt(), MeasureSpec.EXACTLY)
        )
    }

    companion object {
        // One step of the glow pulse built by store.ui.StoreLazyFactory (type 2): the animated value is the glow's scale.
        @JvmStatic
        fun applyGlowRotation(view: GiftWithTextView, animation: ValueAnimator) {
            view.glowView.scaleX = animation.animatedValue as Float
            view.glowView.scaleY = animation.animatedValue as Float
        }

        // The state a new view starts in.
        const val DEFAULT_STATE = 0

        /** The pulse of the "send it" mark, started 200 ms into the guide's pop-in. */
        @JvmStatic
        fun scaleAnimOf(view: GiftWithTextView): ValueAnimator = view.scaleAnim
    }
}
