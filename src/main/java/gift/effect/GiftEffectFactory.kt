/*
 * Builds the parts of an animated banner for a user: a slide-in, hold and slide-out animator, a 40
 * dp avatar bitmap loaded off the main thread, and an SVGADynamicEntity that fills the animation's
 * avatar and name slots. buildGiftEffect needs the bitmap that loadAvatar delivers. Its name slot
 * is drawn later by NameTextDrawer, which reads the layout direction back through this factory.
 */
package gift.effect

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import app.chat.view.isRtlLocale
import app.common.context.AppContextHolder
import com.blankj.utilcode.util.ScreenUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import app.util3.AvatarBitmapUtils.TextBitmapFactory
import com.opensource.svgaplayer.SVGADynamicEntity
import app.image.BitmapUtils
import app.image.DpConverter as DensityUtils

class GiftEffectFactory {
    /**
     * Plays three steps in order, 4100 ms in total: it slides in from a full screen width away
     * (800 ms), holds (3000 ms), then slides out by the view's own measured width (300 ms); an
     * unmeasured view has a width of 0, so it would not move on exit.
     */
    fun createEnterAnimator(animView: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        val width = animView.measuredWidth
        // The device's screen width.
        val translationWidth = ScreenUtils.getScreenWidth()
        // For LTR the view enters from the right (on a 1080 px screen it starts at +1080) and
        // leaves to the left; RTL flips both signs.
        val startWidth = if (isRtlLocale()) {
            -translationWidth
        } else {
            translationWidth
        }
        val endWidth = if (isRtlLocale()) {
            width
        } else {
            -width
        }
        //平移动画
        val animator1 =
            ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, startWidth.toFloat(), 0f).apply {
                duration = 800
            }
        // A translation from 0 to 0 only keeps the view still, which gives the pause between
        // entering and leaving.
        val animator2 =
            ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, 0f, 0f).apply {
                duration = 3000
            }
        val animator3 =
            ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, 0f, endWidth.toFloat()).apply {
                duration = 300
            }

        animatorSet.playSequentially(animator1, animator2, animator3)
        return animatorSet
    }

    /**
     * A null or empty URL delivers the placeholder at once on the calling thread; otherwise the
     * image loads on the IO scheduler and the callback runs on the main thread.
     */
    fun loadAvatar(url: String?, callback: (bitmap: Bitmap) -> Unit) {
        if (url.isNullOrEmpty()) {
            val bmp = BitmapFactory.decodeResource(
                AppContextHolder.getAppContext().resources, R.drawable.ic_placeholder_user_avatar
            )
            val size = DensityUtils.dpToPx(40f)
            callback.invoke(BitmapUtils.scaleBitmap(size, size, bmp)!!)
            return
        }
        val sizePixels = DensityUtils.dpToPx(40f)
        TextBitmapFactory.loadImage(
            AppContextHolder.getAppContext(),
            url,
            sizePixels,
            0, 0
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AvatarLoadCallback(callback, this))
    }

    fun buildGiftEffect(
        gift: StoreGoodsDetail, bitmap: Bitmap,
        name: String
    ): SVGADynamicEntity {
        val dynamicEntity = SVGADynamicEntity()
        // The image key depends on layout direction ("user" for RTL, "user_2" otherwise), while
        // the name always goes to "text_2".
        dynamicEntity.setDynamicImage(bitmap, if (isRtlLocale()) "user" else "user_2")
        val paint = TextPaint()
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = 42f
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise.
        if (gift.previewPic != null) {
            paint.color = Color.parseColor(gift.previewPic?.textcolor);
        }
        dynamicEntity.setDynamicDrawer(NameTextDrawer(
            this@GiftEffectFactory,
            paint,
            name
        ), "text_2")

        if (isRtlLocale()) {
        } else {

        }
        return dynamicEntity
    }

    companion object {
        @JvmStatic
        fun formatUserName(s: String): String {
            return AppContextHolder.getAppContext().getString(R.string.user_in_room_anim).format(s)
        }
    }

}
