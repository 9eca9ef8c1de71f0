/*
 * Adapts an RxJava bitmap load to a plain function callback: each emitted bitmap is passed
 * straight through, and a failed load delivers the bundled placeholder avatar instead, scaled to
 * 40 dp square.
 */
package gift.effect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.image.BitmapUtils
import app.image.DpConverter as DensityUtils

class AvatarLoadCallback(private val callback: (bitmap: Bitmap) -> Unit, private val owner: GiftEffectFactory) : Observer<Bitmap> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onNext(bitmap: Bitmap) {
        callback.invoke(bitmap)
    }

    /**
     * The fallback here is the same one GiftEffectFactory.loadAvatar uses for an empty URL, so
     * callers get the same placeholder for a missing URL and for a failed load.
     */
    override fun onError(e: Throwable) {
        val bmp = BitmapFactory.decodeResource(
                AppContextHolder.getAppContext().resources, R.drawable.ic_placeholder_user_avatar
        )
        val size = DensityUtils.dpToPx(40f)
        callback.invoke(BitmapUtils.scaleBitmap(size, size, bmp)!!)
    }
}
