/*
 * Delivers an image load result into an Rx emitter. On success it emits a rounded bitmap and
 * completes. A null result fails the stream. On cancel it emits a scaled default avatar.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.context.AppContextHolder
import app.imageload.BitmapCallback
import app.image.BitmapUtils.round
import app.image.BitmapUtils.scaleBitmap
import club.dratenia.mgvoice.R
import io.reactivex.rxjava3.core.ObservableEmitter

class ScaledBitmapTarget(private val originObserver: ObservableEmitter<Bitmap>,
                         private val imageUrl: String,
                         private val originSize: Int,
                         private val cornerRadius: Int,
                         private val cornerBorderWidth: Int,
                         private val defaultAvatarSize: Int) : BitmapCallback {

    override fun onSuccess(result: Bitmap?) {
        if (result == null) {
            originObserver.onError(RuntimeException("result is null!"))
            return
        }
        if (!originObserver.isDisposed) {
            // GIFs are recognized by the URL alone: a ".gif" suffix or ".gif?" before a query
            // string.
            val isGif = imageUrl.endsWith(".gif") || imageUrl.contains(".gif?", false)
            val roundBitmap = if (isGif) {
                // center-crop to a square and scale it to originSize before rounding
                var bitmap: Bitmap = result
                val width = bitmap.width
                val height = bitmap.height
                if (width != originSize || height != originSize) {
                    // Uses the shorter side for a centered square crop. For example, 200x100 with
                    // originSize 80 crops 100x100 from x 50, y 0, then scales to 80x80.
                    val size = if (width > height) height else width
                    val cropped = Bitmap.createBitmap(bitmap, (width - size) / 2, (height - size) / 2, size, size)
                    val scaled = Bitmap.createScaledBitmap(cropped, originSize, originSize, true)
                    // Frees the intermediate crop only when it is a separate bitmap from both the
                    // source and the scaled result, so neither of those is recycled.
                    if (cropped != bitmap && cropped != scaled) {
                        cropped.recycle()
                    }
                    bitmap = scaled
                }
                round(cornerRadius, cornerBorderWidth, bitmap)
            } else {
                round(cornerRadius, cornerBorderWidth, result)
            }
            originObserver.onNext(roundBitmap)
        }
        // Completes the stream after any emission, as long as it is still subscribed.
        if (!originObserver.isDisposed) {
            originObserver.onComplete()
        }
    }

    override fun onCancel() {
        if (!originObserver.isDisposed) {
            // Emits the bundled placeholder scaled to defaultAvatarSize square, without calling
            // onComplete.
            val bitmap = BitmapFactory.decodeResource(AppContextHolder.getAppContext().resources, R.drawable.ic_placeholder_user_avatar)
            val scaledDefaultAvatar = scaleBitmap(defaultAvatarSize, defaultAvatarSize, bitmap)!!
            originObserver.onNext(scaledDefaultAvatar)
        }
    }
}
