/*
 * Does the same as AvatarLoadCallback, but as a BaseObserver that delivers to a BitmapCallback:
 * bitmaps pass through unchanged, and an error yields the placeholder avatar scaled to 40 dp
 * square.
 */
package gift.effect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.context.AppContextHolder
import app.common.resource.BitmapCallback
import club.dratenia.mgvoice.R
import app.observer.BaseObserver
import app.image.BitmapUtils
import app.image.DpConverter as DensityUtils

class GiftAvatarCallback(
    private val callback: BitmapCallback,
    private val owner: GiftEffectFactory

) : BaseObserver<Bitmap>() {
    /**
     * onSubscribe is not overridden, so subscription handling stays with BaseObserver.
     */
    override fun onComplete() {
    }

    override fun onNext(bitmap: Bitmap) {
        callback.invoke(bitmap)
    }

    override fun onError(e: Throwable) {
        val bmp = BitmapFactory.decodeResource(
            AppContextHolder.getAppContext().resources, R.drawable.ic_placeholder_user_avatar
        )
        val size = DensityUtils.dpToPx(40f)
        callback.invoke(BitmapUtils.scaleBitmap(size, size, bmp)!!)
    }

}
