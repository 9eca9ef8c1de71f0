/*
 * Picks a decode sample size for an encoded image. It first finds a ratio of the requested size to
 * the image size, taking rotation into account and keeping the larger of the width and height
 * ratios. That ratio maps to a power-of-two step for JPEG or an integer step for other formats.
 * The step is then raised until the image's larger side, divided by it, fits the maximum
 * dimension. Width, height, rotation and format are each read only after ensureMetaDataParsed is
 * called.
 */
package app.image

import app.guide.MiniRoomCloseCallback
import app.log.LogLevel
import app.log.Logger
import image.EncodedImage
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.common.ResizeOptions
import java.util.Locale
import kotlin.math.max
import kotlin.math.pow

object DownsampleSizer : MiniRoomCloseCallback {

    /**
     * 计算 JPEG／非 JPEG 的采样率
     */
    @JvmStatic
    fun computeSampleSize(
        out: RotationOptions?,
        resizeOptions: ResizeOptions?,
        encodedImage: EncodedImage,
        defaultMax: Int
    ): Int {
        // When no size is known, 1 is returned, meaning no downsampling.
        if (!EncodedImage.isMetaDataAvailable(encodedImage)) return 1
        check(EncodedImage.isMetaDataAvailable(encodedImage))

        // 计算缩放比例
        val ratio: Float = if (
            resizeOptions != null
            && resizeOptions.width > 0
            && resizeOptions.height > 0
            && run { encodedImage.ensureMetaDataParsed(); encodedImage.width != 0 }
            && run { encodedImage.ensureMetaDataParsed(); encodedImage.height != 0 }
        ) {
            encodedImage.ensureMetaDataParsed()
            val angle = encodedImage.rotationAngle
            check(angle == 0 || angle == 90 || angle == 180 || angle == 270)
            // A 90 or 270 degree rotation swaps width and height, so the request is compared with
            // the image as it is displayed.
            val swapDims = angle == 90 || angle == 270
            val oldW = resizeOptions.width
            val oldH = resizeOptions.height
            val imgW = if (swapDims) {
                encodedImage.ensureMetaDataParsed()
                encodedImage.height
            } else {
                encodedImage.ensureMetaDataParsed()
                encodedImage.width
            }
            val imgH = if (swapDims) {
                encodedImage.ensureMetaDataParsed()
                encodedImage.width
            } else {
                encodedImage.ensureMetaDataParsed()
                encodedImage.height
            }
            val rW = oldW.toFloat() / imgW
            val rH = oldH.toFloat() / imgH
            (if (rW < rH) rH else rW).also {
                if (Logger.logLevel.isLoggable(2)) {
                    String.format(
                        null as Locale?,
                        "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f",
                        oldW, oldH, imgW, imgH, rW, rH, it
                    )
                    LogLevel.DEFAULT
                }
            }
        } else {
            // Without usable resize options the ratio is 1, which leads to a sample size of 1 in
            // both format branches.
            1f
        }

        // 根据格式和 ratio 决定采样率
        var sampleSize = encodedImage.let {
            it.ensureMetaDataParsed()
            it.imageFormat
        }.let { fmt ->
            if (fmt === DefaultImageFormats.JPEG) {
                // 针对 JPEG
                if (ratio > 0.6666667f) {
                    1
                } else {
                    // 以 2 的幂次增大采样率，直到下一档的缩放不超过 ratio
                    var sample = 2
                    // Example with ratio 0.2: next 4 gives 0.333, which is above 0.2, so sample
                    // becomes 4. Next 8 gives 0.167, which is within 0.2, so the loop stops and
                    // returns 4.
                    while (true) {
                        val next = sample * 2
                        val scale = 1.0 / next
                        if (0.33333334f * scale + scale <= ratio) break
                        sample = next
                    }
                    sample
                }
            } else if (ratio > 0.6666667f) {
                1
            } else {
                // 逐一增大采样率
                var sample = 2
                while (true) {
                    val d = sample.toDouble()
                    // Example with ratio 0.3: d=2 gives 0.667 and d=3 gives 0.389, both too large.
                    // d=4 gives 0.278, so the loop stops and 3 is returned.
                    if (1.0 / (d.pow(2.0) - d) * 0.33333334f + 1.0 / d <= ratio) break
                    sample++
                }
                sample - 1
            }
        }

        // 比较最大采样大小
        encodedImage.ensureMetaDataParsed()
        val imageHeight = encodedImage.height
        encodedImage.ensureMetaDataParsed()
        val imageMaxDim = max(imageHeight, encodedImage.width)
        // The maximum bitmap dimension from the resize options takes priority over defaultMax.
        val sampleMaxBitmapSize = resizeOptions
            ?.maxBitmapDimension
            ?: defaultMax.toFloat()

        // Integer division is compared with the float limit. For example, a 4000 px side with
        // sample 2 and a 1500 limit gives 2000. JPEG then doubles the sample to 4 (1000 px), while
        // other formats move to 3 (1333 px).
        while (imageMaxDim / sampleSize > sampleMaxBitmapSize) {
            // 超过最大尺寸，继续加采样
            encodedImage.ensureMetaDataParsed()
            if (encodedImage.imageFormat === DefaultImageFormats.JPEG) {
                sampleSize = sampleSize shl 1
            } else {
                sampleSize += 1
            }
        }
        return sampleSize
    }

    /**
     * Closing needs no cleanup here, so this is empty.
     */
    override fun onClose() {}
}
