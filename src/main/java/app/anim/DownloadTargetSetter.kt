/*
 * Moves a finished download's file to the URL's cache path, then passes the same task on
 * unchanged.
 */
package app.anim

import com.blankj.utilcode.util.FileUtils

class DownloadTargetSetter(private val url: String) : (com.liulishuo.okdownload.DownloadTask) -> com.liulishuo.okdownload.DownloadTask {
    override fun invoke(it: com.liulishuo.okdownload.DownloadTask): com.liulishuo.okdownload.DownloadTask {
        FileUtils.move(it.file, AnimFiles.getCacheFile(url))
        return it
    }
}
