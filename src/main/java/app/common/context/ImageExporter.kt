/*
 * Copies an image file into the shared MediaStore images collection. It first inserts a metadata
 * row, then streams the file's bytes into an output stream opened on the returned URI. If the copy
 * did not finish, it deletes that row again. It returns true only when all bytes were written and
 * flushed.
 */
package app.common.context

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * 导出图片到系统相册
 */
object ImageExporter {

    /**
     * 将图片文件导出到系统相册
     * @param context Context
     * @param sourceFile File
     * @param saveFileName String
     * @return Boolean
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, sourceFile: File, saveFileName: String): Boolean {
        // Every entry gets the PNG MIME type and the same title whatever the source format; only
        // the display name comes from the caller.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an image")
            put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.TITLE, "Image.png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/")
        }
        val uri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        var outputStream: OutputStream? = null
        var inputStream: BufferedInputStream? = null
        var result = false
        try {
            inputStream = BufferedInputStream(sourceFile.inputStream())
            // If insert returned null, no stream is opened, the copy is skipped and result stays
            // false.
            outputStream = uri?.let {
                context.contentResolver.openOutputStream(it)
            }
            outputStream?.let { os ->
                val buffer = ByteArray(4096)
                var bytesCount: Int
                // read returns -1 at end of file; each chunk of up to 4096 bytes is written as
                // soon as it is read.
                while (inputStream.read(buffer).also { bytesCount = it } != -1) {
                    os.write(buffer, 0, bytesCount)
                }
                os.flush()
                result = true
            }
        } catch (e: IOException) {
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
        // Removes the empty or partly written entry, so a failed copy leaves no item in the
        // gallery.
        if (!result && uri != null) {
            context.contentResolver.delete(uri, null, null)
        }
        return result
    }
}
