/*
 * Works out where animation files live on disk. Both directories prefer the app's external files
 * directory when external storage is mounted and otherwise fall back to internal files, and each
 * call creates its directory if it is missing. A cache file is named by the MD5 hex of its URL, so
 * a given URL always maps to the same file.
 */
package app.anim

import android.os.Environment
import app.common.context.AppContextHolder
import com.blankj.utilcode.util.EncryptUtils
import java.io.File

object AnimFiles {

    /**
     * The bounds are checked in order, for example clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10)
     * gives 0.
     */
    fun clamp(value: Int, min: Int, max: Int): Int {
        return when {
            value < min -> min
            value > max -> max
            else -> value
        }
    }

    fun getAnimDir(): File {
        val context = AppContextHolder.context
        var dir: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            dir = context.getExternalFilesDir(null)
        }

        dir = dir ?: context.filesDir

        return File(dir, "anim_resouce").also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }

    fun getCacheFile(url: String): File {
        // getAnimDir is called each time, so resolving a file path also creates the cache
        // directory.
        return File(getAnimDir(), EncryptUtils.encryptMD5ToString(url))
    }

    fun getTempDir(): File {
        val context = AppContextHolder.context
        var dir: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            dir = context.getExternalFilesDir(null)
        }
        dir = dir ?: context.filesDir
        // This is a nested temp/anim_resouce directory under the same base directory as the cache.
        return File(dir, "temp" + File.separator + "anim_resouce").also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }
}
