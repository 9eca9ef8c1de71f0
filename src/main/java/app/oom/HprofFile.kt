/*
 * Packs the heap dumps and meminfo files found in filesDir/hprof into one zip and uploads it with
 * the "oom" tag. It runs as a fire-and-forget GlobalScope job on the IO dispatcher, so callers get
 * no result. The dump directory is deleted only after a successful upload or when the size check
 * rejects it, so a failed upload leaves the files for the next call.
 */
package app.oom

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter
import device.DeviceInfo
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import app.http.ImageUploads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import upload.ImageKey
import upload.UploadListener
import java.io.File

class HprofFile {
    companion object {
        fun upload() {
            GlobalScope.launch(Dispatchers.IO) {
                val exTripFile = File(AppContextHolder.appContext.filesDir.absolutePath + "/hprof")
                if (!exTripFile.exists()) {
                    return@launch
                }
                if (exTripFile.listFiles()?.size == 0) {
                    return@launch
                }


                // The name combines the device codename, a yyyyMMddHHmmss timestamp and the user
                // id. The zip sits in filesDir beside the hprof directory, not inside it, so it is
                // not counted in the size sum below.
                val fileName =
                    DeviceInfo.deviceCodename + "_" + MillisDateFormatter.format(
                        "yyyyMMddHHmmss"
                    ) + "_" + UserCenterManager.getId() + "_hprof.zip"

                val zipFile = File(AppContextHolder.appContext.filesDir, fileName)
                try {
                    FileUtils.delete(zipFile)
                    exTripFile.listFiles()?.filter {
                        it.name.endsWith(".hprof") || it.name.endsWith(".meminfo")
                    }?.let { ZipUtils.zipFiles(it, zipFile) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@launch
                }

                if (!zipFile.exists()) {
                    return@launch
                }
                val size = zipFile.length()
                // Rejects a zip under 1 MiB (1,048,576 bytes) or a dump directory whose files
                // total over 200 MiB (209,715,200 bytes). In either case both the directory and
                // the zip are deleted without uploading.
                if (size < 1L * 1024 * 1024 || exTripFile.walkTopDown().filter { it.isFile }.map { it.length() }.sum() > 200L * 1024 * 1024) {
                    FileUtils.delete(exTripFile)
                    FileUtils.delete(zipFile)
                    return@launch
                }
                ImageUploads
                    .createUploadTask(zipFile.absolutePath, "oom", object : UploadListener {
                        override fun onSuccess(key: ImageKey, result: String, fileName: String) {
                            super.onSuccess(key, result, fileName)
                            FileUtils.delete(exTripFile)
                            FileUtils.delete(zipFile)
                        }

                        override fun onProgress(imageKey: ImageKey, successes: Long, total: Long) {}

                        override fun onFinished(success: Boolean) {}
                    })
            }
        }
    }
}
