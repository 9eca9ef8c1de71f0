/*
 * Produces one bitmap for the clip screen as an RxJava source. subscribe first works out a
 * rotation in degrees from the path, then decodes the image shrunk against the screen width,
 * rotates it when needed and emits it. Content URIs take the rotation from the media store
 * orientation column, file paths take it from their EXIF tag, and any other path gets 0. Rotation
 * lookup failures fall back to 0 instead of failing the stream, while a null decoded bitmap is
 * sent to onError.
 */
package app.imagepicker

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface

import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity

import java.net.URLDecoder

import io.reactivex.ObservableEmitter

import io.reactivex.ObservableOnSubscribe

import util.OrientationUtils
import com.blankj.utilcode.util.ScreenUtils

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Loads the image at [path], scaled down by the screen width and rotated by its stored orientation.
 */
internal class ClipBitmapLoader(
    private val activity: ClipImageActivity,
    private val path: String
) : ObservableOnSubscribe<Bitmap> {
    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val orientations = OrientationUtils.validOrientations
        val destinationPath = path
        val degree = if (destinationPath.startsWith("content")) { // content image
            var cursor: Cursor? = null
            var d = 0
            try {
                val uri = Uri.parse(destinationPath)
                cursor = activity.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.ImageColumns.ORIENTATION),
                    null,
                    null,
                    null
                )
                // An empty or null cursor leaves d at 0. Values not found in
                // OrientationUtils.validOrientations give 0, and -1 is also mapped to 0.
                if (cursor != null && cursor.moveToFirst()) {
                    val orientation = cursor.getInt(0)
                    d = if (orientations.contains(orientation)) {
                        if (orientation == -1) 0 else orientation
                    } else {
                        0
                    }
                }
            } catch (ignore: Exception) {
            } finally {
                // Runs in finally so the cursor is closed even when the query or getInt throws;
                // that exception is swallowed above.
                cursor?.close()
            }
            d
        } else if (destinationPath.startsWith("file:///")) { // file image
            // Asset paths are not files on disk, so no EXIF is read and they stay unrotated.
            if (!destinationPath.startsWith("file:///android_asset/")) { // android_asset
                try {
                    val str = URLDecoder.decode(destinationPath.substring("file://".length), "UTF-8")
                    val exif = ExifInterface(str)
                    val ori = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                    )
                    // Only the three plain rotations are honoured; flips, transposes, undefined
                    // and unknown values all give 0.
                    if (ori == ExifInterface.ORIENTATION_NORMAL || ori == ExifInterface.ORIENTATION_UNDEFINED) {
                        0
                    } else if (ori == ExifInterface.ORIENTATION_ROTATE_90) {
                        90
                    } else if (ori == ExifInterface.ORIENTATION_ROTATE_180) {
                        180
                    } else if (ori == ExifInterface.ORIENTATION_ROTATE_270) {
                        270
                    } else {
                        0
                    }
                } catch (ignore: Exception) {
                    0
                }
            } else {
                0
            }
        } else { // normal unknown image
            0
        }

        // Non-file paths, including content URIs, are only URL-decoded, so the string handed to
        // decodeBitmap keeps its scheme.
        val imagePath: String = if (destinationPath.startsWith("file:///")) {
            val path = destinationPath.substring("file://".length)
            URLDecoder.decode(path, "UTF-8")
        } else {
            URLDecoder.decode(destinationPath, "UTF-8")
        }

        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // The first decodeBitmap call runs with inJustDecodeBounds set, and outWidth and outHeight
        // are read from options afterwards to size the real decode.
        options.inJustDecodeBounds = true

        ClipImageActivity.decodeBitmap(imagePath, options)
        val width = options.outWidth
        val height = options.outHeight

        val mScreenWidth = ScreenUtils.getScreenWidth()

        var bitmap: Bitmap? = null
        val size = Point()
        val sizetmp = Point()
        val display = activity.windowManager.defaultDisplay
        display.getRealSize(sizetmp)

        // If the real display height or the screen width is not positive, no sample size can be
        // derived, so the case is logged and the image is decoded without subsampling.
        if (sizetmp.y <= 0 || mScreenWidth <= 0) {
            ClipImageActivity.logImageSize(
                0, 0, "getSuitableBitmap_size_wrong"
            )
            val optionRGB = BitmapFactory.Options()
            optionRGB.inPreferredConfig = Bitmap.Config.RGB_565
            bitmap = ClipImageActivity.decodeBitmap(imagePath, optionRGB)
        } else {
            // both sides are scaled against the screen width
            val screenWidth = mScreenWidth * 1.0f
            // Example: a 3000x4000 image on a 1080-wide screen gives round(2.78)=3 and
            // round(3.70)=4, so inSampleSize is 3. An image narrower than half the screen rounds
            // to 0, which BitmapFactory treats as 1.
            options.inSampleSize = min((width / screenWidth).roundToInt(), (height / screenWidth).roundToInt())
            // Cleared so the same options, now carrying inSampleSize, decode pixels this time.
            options.inJustDecodeBounds = false
            bitmap = ClipImageActivity.decodeBitmap(imagePath, options)
        }

        if (null != bitmap) {
            if (degree != 0) {
                val m = Matrix()
                m.postRotate(degree.toFloat())
                // Filtering is on, and the rotated copy replaces the reference, so the emitted
                // bitmap already carries the rotation.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
            }
            emitter.onNext(bitmap)
        } else {
            emitter.onError(Exception("加载图片发生了错误"))
        }
    }
}
