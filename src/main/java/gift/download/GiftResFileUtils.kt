/*
 * Locates, verifies and deletes downloaded gift animation files. A file lives at
 * <root>/gift/<id>/<version>/<md5 of the full URL>, where root is the external app files dir when
 * storage is mounted and the internal files dir otherwise. isDownloaded checks existence and then,
 * for some beans, the file's md5. clearCache wipes a key-value store together with the gift and
 * temp directories.
 */
package gift.download

import android.os.Environment
import app.common.context.AppContextHolder
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import app.gift2.GiftCache
import storage.KeyValueStore
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import java.io.File

object GiftResFileUtils {
    val fileSeparator: String = File.separator

    /**
     * A valid bean counts as downloaded if its anim type is static or its file exists, but a
     * static bean still needs an id above 0, since getAnimFile must return a file.
     */
    fun isDownloaded(bean: GiftResBean?): Boolean {
        if (bean?.isValid() == true) {
            // getAnimFile goes through getVersionDir, which creates the version directory, so even
            // a failed check leaves an empty directory.
            val isExist = bean.isStaticAnimType() || (getAnimFile(bean)?.exists() ?: false)
            if (isExist) {
                //判断文件的HASH是否正确
                val file = getAnimFile(bean) ?: return false

                // biz_type 13 skips hash verification
                if (bean.biz_type == 13) {
                    return true
                }
                val animResBean = bean.animation
                val compareAnimHashCode = bean.animResHash
                val animRes = animResBean?.resource.orEmpty()
                // The hash is checked only when animResHash is set and the resource name contains
                // "mp4"; the comparison ignores case, so "AB12" matches a computed "ab12".
                if (compareAnimHashCode.isNotEmpty() && animRes.contains("mp4")) {
                    return EncryptUtils.encryptMD5File2String(file).equals(compareAnimHashCode, true)
                }
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * Also deletes the temp directory that GiftResDownloadHelper downloads into.
     */
    fun clearCache() {
        KeyValueStore.getInstance("_file_gift_config_v3").preferences.edit().clear().apply()
        val rootFile = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            AppContextHolder.context.getExternalFilesDir(null) ?: AppContextHolder.context.filesDir
        } else {
            AppContextHolder.context.filesDir
        }
        //下载路径
        val giftDir = File(rootFile, "gift")
        val tempDir = File(rootFile, "temp")
        //礼物文件目录
        if (giftDir.exists()) {
            FileUtils.delete(giftDir.absolutePath)
        }
        if (tempDir.exists()) {
            FileUtils.delete(tempDir.absolutePath)
        }
    }

    /**
     * Returns null for a null bean or an id of 0 or below.
     */
    fun getAnimFile(bean: GiftResBean?): File? {
        if (bean == null || bean.id <= 0) {
            return null
        }
        return File(getVersionDir(bean.id, bean.version), getAnimFileName(bean))
    }

    /**
     * Creates the directory if it is missing, so callers always receive an existing path.
     */
    fun getVersionDir(id: Long, version: String): File {
        val rootFile = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            AppContextHolder.context.getExternalFilesDir(null) ?: AppContextHolder.context.filesDir
        } else {
            AppContextHolder.context.filesDir
        }
        val dir = File(rootFile, "gift" + fileSeparator + id + fileSeparator + version)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Returns an empty name for a null bean; versions are kept apart by the directory, not by this
     * name.
     */
    fun getAnimFileName(bean: GiftResBean?): String {
        return if (bean == null) "" else {
            val fullUrl = GiftCache.getGiftUrl(bean.animResource)
            // 本地文件名取完整地址的哈希
            EncryptUtils.encryptMD5ToString(fullUrl)
        }
    }

    fun logDebug(anchor: String, msg: String) {
        val message = "$anchor $msg"
    }
}
