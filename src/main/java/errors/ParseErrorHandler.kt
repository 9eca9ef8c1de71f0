package errors

import android.content.Context
import app.anim.AnimFiles
import java.io.File

/**
 * An SVGA file that fails to parse is broken: its cached copy is deleted so that the next load
 * downloads it again. Files outside the animation cache (assets, the caller's own files) stay.
 */
object ParseErrorHandler {
    fun handle(context: Context, url: String) {
        val file = if (url.startsWith("http")) AnimFiles.getCacheFile(url) else File(url)
        val cacheDir = AnimFiles.getAnimDir().absolutePath
        if (file.isFile && file.absolutePath.startsWith(cacheDir)) {
            file.delete()
        }
    }
}
