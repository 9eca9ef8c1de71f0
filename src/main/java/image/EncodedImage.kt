/*
 * Wraps a reference to a pooled buffer of compressed image bytes and the metadata parsed from
 * them. Each instance owns its own clone of the reference and closes it in close. Streams and hex
 * dumps read through short-lived clones. parseMetaData fills format, dimensions, color space and
 * rotation from fresh streams, and ensureMetaDataParsed runs it while dimensions are unknown.
 * copyOf shares the bytes and copies the metadata.
 */
package image

import android.graphics.ColorSpace
import android.media.ExifInterface
import com.facebook.common.internal.Throwables
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.imageutils.BitmapUtil
import com.facebook.imageutils.HeifExifUtil
import com.facebook.imageutils.ImageMetaData
import com.facebook.imageutils.JfifUtil
import com.facebook.imageutils.WebpUtil
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import com.facebook.common.memory.PooledByteBufferInputStream
import com.facebook.common.references.CloseableReference
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormat
import com.facebook.imageformat.ImageFormatChecker

/**
 * Encoded image (this is still compressed); includes size information.
 */
class EncodedImage @JvmOverloads constructor(
    byteBufferRef: CloseableReference<PooledByteBuffer>
) :
    Closeable {
    /**
     * Set by parseMetaData from the sniffed bytes.
     */
    var imageFormat = ImageFormat.UNKNOWN
    /**
     * Used only when the buffer yields nothing; it is -1 from init and set by copyMetaDataFrom.
     */
    private var size: Int

    /**
     * This stays -1 until parsed; parseMetaData fills it only while it is still -1, so an angle
     * set beforehand is kept.
     */
    var rotationAngle = UNKNOWN_ROTATION_ANGLE
    var exifOrientation: Int = ExifInterface.ORIENTATION_UNDEFINED
    var width = UNKNOWN_WIDTH
    var height = UNKNOWN_HEIGHT

    /**
     * Parsing never sets this; only copyMetaDataFrom changes it.
     */
    var sampleSize = 1
    var colorSpace: ColorSpace? = null

    var sourceTag: String? = null
    private val byteBufferRef: CloseableReference<PooledByteBuffer>

    /**
     * An invalid reference is rejected; the clone gives this instance its own reference, so the
     * caller still closes theirs.
     */
    init {
        if (!CloseableReference.isValid(byteBufferRef)) {
            throw IllegalArgumentException()
        }
        this.byteBufferRef = byteBufferRef.clone()
        size = UNKNOWN_STREAM_SIZE
    }

    override fun close() {
        // Closes only this instance's clone; the buffer itself is released once every reference to
        // it is closed.
        CloseableReference.closeSafely(byteBufferRef)
    }

    @get:Synchronized
    val isValid: Boolean
        get() = CloseableReference.isValid(byteBufferRef)

    /**
     * This is the buffer's byte count while one is held, otherwise the stored size.
     */
    fun getSize(): Int {
        return if (byteBufferRef != null && byteBufferRef.get() != null) {
            byteBufferRef.get().size()
        } else {
            size
        }
    }

    /**
     * Gets a input stream around this encoded image data
     */
    fun getInputStream(): InputStream? {
        // The temporary clone is closed before returning, so the stream reads through the buffer
        // that this instance's own reference keeps alive.
        val pooledByteBufferRef: CloseableReference<PooledByteBuffer>? =
            CloseableReference.cloneOrNull(byteBufferRef)
        if (pooledByteBufferRef != null) {
            try {
                return PooledByteBufferInputStream(pooledByteBufferRef.get())
            } finally {
                pooledByteBufferRef.close()
            }
        }
        return null
    }

    /**
     * Returns the first bytes as hex, or "" when no reference can be cloned.
     */
    fun getFirstBytesHex(): String {
        val pooledByteBufferRef: CloseableReference<PooledByteBuffer> =
            CloseableReference.cloneOrNull(byteBufferRef)
                ?: return ""
        // At most 10 bytes are read, e.g. a 4-byte buffer gives 8 hex characters.
        val length = Math.min(getSize(), 10)
        val array = ByteArray(length)
        try {
            pooledByteBufferRef.get().read(0, array, 0, length)
        } finally {
            pooledByteBufferRef.close()
        }
        val stringBuilder = StringBuilder(length * 2)
        for (i in 0..<length) {
            // Each byte becomes two upper-case digits, e.g. byte -1 gives "FF".
            stringBuilder.append(String.format("%02X", array[i]))
        }
        return stringBuilder.toString()
    }

    /**
     * Parses metadata of the encoded image. It is safe to call this method multiple times.
     */
    fun parseMetaData() {
        // Each step opens a new stream from getInputStream, so every read starts at byte 0.
        val imageMetaData: ImageMetaData
        val dimensions: Pair<Int, Int>?
        val inputStream: InputStream? = getInputStream()
        imageFormat = try {
            // The !! throws if the reference is closed; an IOException while sniffing the format
            // is passed to Throwables.propagate and rethrown.
            ImageFormatChecker.getImageFormat(inputStream!!)
        } catch (e: IOException) {
            throw Throwables.propagate(e)
        }

        // For WebP, only width and height come from WebpUtil; colorSpace is left as it was.
        dimensions = if (DefaultImageFormats.isWebpFormat(imageFormat)) {
            val inputStream2: InputStream? = getInputStream()
            val pair2: Pair<Int, Int>? = inputStream2?.let { WebpUtil.getSize(it) }
            if (pair2 != null) {
                width = pair2.first
                height = pair2.second
            }
            pair2
        } else {
            val inputStream1: InputStream? = getInputStream()
            try {
                // Dimensions and color space come from a separate stream, which is closed in
                // finally, with close errors ignored.
                imageMetaData = BitmapUtil.decodeDimensionsAndColorSpace(inputStream1)
                colorSpace = imageMetaData.colorSpace
                val dimensions = imageMetaData.dimensions
                if (dimensions != null) {
                    width = dimensions.first
                    height = dimensions.second
                }
            } finally {
                if (inputStream1 != null) {
                    try {
                        inputStream1.close()
                    } catch (e: IOException) {
                    }
                }
            }
            imageMetaData.dimensions

        }

        // JPEG rotation is read only when dimensions were found and the angle is unknown; a null
        // stream yields orientation 0.
        if (imageFormat === DefaultImageFormats.JPEG && rotationAngle == UNKNOWN_ROTATION_ANGLE) {
            if (dimensions != null) {
                exifOrientation = getInputStream()?.let { JfifUtil.getOrientation(it) } ?: 0
                rotationAngle = JfifUtil.getAutoRotateAngleFromOrientation(exifOrientation)
            }
        } else if (imageFormat === DefaultImageFormats.HEIF && rotationAngle == UNKNOWN_ROTATION_ANGLE) {
            // For HEIF, orientation is read even if no dimensions were found.
            exifOrientation = HeifExifUtil.getOrientation(getInputStream())
            rotationAngle = JfifUtil.getAutoRotateAngleFromOrientation(exifOrientation)
        } else {
            // other formats: no EXIF orientation is read, the image is taken as upright
            if (rotationAngle == UNKNOWN_ROTATION_ANGLE) {
                rotationAngle = 0
            }
        }
    }

    /**
     * Parses only while width or height is still negative; rotation is not checked, and a parse
     * that finds no dimensions runs again on the next call.
     */
    fun ensureMetaDataParsed() {
        if (width < 0 || height < 0) {
            parseMetaData()
        }
    }

    /**
     * Copies all the parseable metadata from other image. This method should be called only when both
     * EncodedImage objects reference the same data (byte buffer or input stream)
     *
     * @param encodedImage the parseable metadata of this image will be copied
     */
    fun copyMetaDataFrom(encodedImage: EncodedImage) {
        // Parses the source first if needed; the repeated calls do nothing once its dimensions are
        // set.
        encodedImage.ensureMetaDataParsed()
        imageFormat = encodedImage.imageFormat
        encodedImage.ensureMetaDataParsed()
        width = encodedImage.width
        encodedImage.ensureMetaDataParsed()
        height = encodedImage.height
        encodedImage.ensureMetaDataParsed()
        rotationAngle = encodedImage.rotationAngle
        encodedImage.ensureMetaDataParsed()
        exifOrientation = encodedImage.exifOrientation
        sampleSize = encodedImage.sampleSize
        // The size is taken from the source's buffer via getSize, not from its stored field.
        size = encodedImage.getSize()
        encodedImage.ensureMetaDataParsed()
        colorSpace = encodedImage.colorSpace
    }

    companion object {
        private const val UNKNOWN_STREAM_SIZE: Int = -1

        const val UNKNOWN_ROTATION_ANGLE: Int = -1

        const val UNKNOWN_WIDTH: Int = -1

        const val UNKNOWN_HEIGHT: Int = -1

        @JvmStatic
        fun isMetaDataAvailable(encodedImage: EncodedImage?): Boolean {
            // A null argument throws on !!; rotation, width and height must all be non-negative.
            return encodedImage!!.rotationAngle >= 0 && encodedImage.width >= 0 && encodedImage.height >= 0
        }

        /**
         * Creates a copy of the given EncodedImage sharing image bytes.
         */
        @JvmStatic
        fun copyOf(encodedImage: EncodedImage?): EncodedImage? {
            // Clones the source reference, then builds the copy (which clones again) and closes
            // the temporary clone, so the copy ends up holding one reference; if the constructor
            // throws, the clone is closed and the error is rethrown.
            var newEncodedImage: EncodedImage? = null
            if (encodedImage != null) {
                val byteBufferRef: CloseableReference<PooledByteBuffer>? =
                    CloseableReference.cloneOrNull(encodedImage.byteBufferRef)
                if (byteBufferRef != null) {
                    try {
                        newEncodedImage = EncodedImage(byteBufferRef)
                    } catch (e: Throwable) {
                        byteBufferRef.close()
                        throw e
                    }
                }
                CloseableReference.closeSafely(byteBufferRef)

                if (newEncodedImage != null) {
                    // The metadata is copied, and the source is parsed first if its dimensions are
                    // unknown.
                    newEncodedImage.copyMetaDataFrom(encodedImage)
                }
            }
            return newEncodedImage
        }

        @JvmStatic
        fun closeSafely(encodedImage: EncodedImage?) {
            encodedImage?.close()
        }

        @JvmStatic
        fun isValidEncodedImage(encodedImage: EncodedImage?): Boolean {
            return encodedImage != null && encodedImage.isValid
        }
    }
}
