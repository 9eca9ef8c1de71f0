/*
 * Helpers for image URLs and local images. resizeImageUrl rewrites the URL's x-oss-process
 * parameter to request webp and, for small display widths, a fixed size. isGifImage first asks the
 * content resolver for a MIME type, then compares the hex of the first ten bytes with two fixed
 * prefixes.
 */
package c6

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import app.image.DpConverter as DensityUtils
import java.io.InputStream

object ImageUtils {

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Formatter treats a negative byte as unsigned, so each byte yields exactly two
            // uppercase digits, e.g. -1 gives FF.
            sb.append(String.format("%02X", b))
        }
        return sb.toString()
    }

    @JvmStatic
    fun resizeImageUrl(
        imageWidth: Int,
        imageHeight: Int,
        imageUrl: String
    ): String {
        if (imageUrl.isEmpty()) {
            return ""
        }
        if (imageWidth <= 0 || imageHeight <= 0) {
            return imageUrl
        }

        try {
            var strippedUrl = imageUrl
            // 此url已经被处理过 先去除其他参数，再进行之后的处理
            if (Uri.parse(imageUrl).getQueryParameter("x-oss-process") != null) {
                // Everything after the first '?' is cut, so other query parameters are dropped
                // along with the old x-oss-process value.
                val i = imageUrl.indexOf("?")
                if (i != -1) {
                    strippedUrl = imageUrl.substring(0, i)
                }
            }

            // 转换为dp
            val dpWidth = (imageWidth / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

            // 应该按照哪一档大小展示
            var showType: Float? = null
            // Widths snap up to 50, 100 or 200 dp. Above 200, or 0 after rounding, no size is
            // requested, only webp. Example: 150 px at density 2 gives 75.5, which truncates to
            // 75, so the 100 dp size is chosen.
            if (dpWidth <= 0) {
                // error
            } else if (dpWidth <= 50) {
                showType = 50f
            } else if (dpWidth <= 100) {
                showType = 100f
            } else if (dpWidth <= 200) {
                showType = 200f
            }

            var size: Pair<Int, Int>? = null
            showType?.let {
                it.let {
                    val px = DensityUtils.dpToPx(it)
                    val show_w = px.toFloat()
                    // Height keeps the input aspect ratio. If dpToPx gave 200, a 150x300 image
                    // gets 300*200/150 = 400. Heights below 1 are raised to 1.
                    var show_h = (imageHeight * (show_w / imageWidth)).toInt()
                    show_h = if (show_h < 1) 1 else show_h
                    size = Pair(px, show_h)
                }
            }

            // A stripped URL has no '?', so it gets '?'. An untouched URL that has its own query
            // gets '&'.
            val sep = if (strippedUrl.contains("?")) "&" else "?"
            return if (size == null) {
                "$strippedUrl${sep}x-oss-process=image/format,webp"
            } else "$strippedUrl${sep}x-oss-process=image/format,webp/resize,m_fixed,w_${size!!.first},h_${size!!.second}"

        } catch (e: Exception) {
            // 出现异常，就不处理
            return imageUrl
        }

    }

    @JvmStatic
    fun isGifImage(contentResolver: ContentResolver, imageUri: Uri): Boolean {
        val mimeType = isGifMimeType(contentResolver, imageUri)
        if (mimeType) {
            return mimeType
        }

        var isGif = false
        var inputStream: InputStream? = null
        try {
            var count: Int? = 0
            // A read shorter than ten bytes, a null stream or any exception leaves the result
            // false.
            inputStream = contentResolver.openInputStream(imageUri)
            val bytes = ByteArray(10)
            inputStream?.apply { count = this.read(bytes) }
            if (count == bytes.size) {
                val str = bytesToHex(bytes)
                if (str.startsWith("47494638", false)
                    || str.startsWith("52494646", false)
                ) {
                    isGif = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.apply { close() }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }

        return isGif
    }


    @JvmStatic
    fun isGifMimeType(contentResolver: ContentResolver, imageUri: Uri): Boolean {
        var mimeType: String? = null
        try {
            // Only the first column of the first row is read. A null cursor, no rows or a
            // swallowed exception all end in false.
            contentResolver.query(imageUri, arrayOf(MediaStore.Images.ImageColumns.MIME_TYPE), null, null, null)?.use {
                if (it.moveToFirst()) {
                    mimeType = it.getString(0)
                }
            }

        } catch (e: Exception) {
        }

        return (mimeType ?: "") == "image/gif"
    }
}
