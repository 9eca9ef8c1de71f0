/*
 * Handles download callbacks for a zipped H5 game. On completion it removes the old game folder
 * under the tag's cache directory, unzips the archive there on the io scheduler, resolves the
 * extracted folder name and passes it to UnzipCallback, with failures going to ErrorStatCallback.
 * Errors only print a stack trace; start and cancel do nothing. GameReadyCoroutine loads a given
 * index file into the fragment's WebView and records a stat event with the url.
 */
package app.game.h5

import app.base.AbstractErrorHandler
import app.common.context.UnzipOnSubscribe
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment
import com.liulishuo.okdownload.DownloadTask
import java.io.File

class GameUnzipTask(
    private val h5Fragment: H5BAISHUNGameFragment,
    private val childFolder: String,
    private val url: String
) : AbstractErrorHandler() {

    override fun started(task: DownloadTask) {
    }

    override fun completed(task: DownloadTask) {
        val tag = task.tag as? String ?: ""
        val zipFile = task.file
        // When the task reports no file or the file is gone, nothing is unzipped and neither
        // callback fires.
        if (zipFile != null && zipFile.exists()) {
            val parentDir = h5Fragment.getCacheDir(tag)
            val oldDir = File(parentDir, childFolder)

            // Children are deleted before the folder itself because File.delete removes only empty
            // directories.
            if (oldDir.exists() && oldDir.isDirectory) {
                oldDir.listFiles()?.forEach { it.deleteRecursively() }
                oldDir.delete()
            }

            val zipPath = zipFile.absolutePath
            val targetPath = parentDir.absolutePath

            // Unzip on the io scheduler, then resolve the extracted game folder name.
            io.reactivex.internal.operators.observable.ObservableMap(
                io.reactivex.internal.operators.observable.ObservableCreate(UnzipOnSubscribe(zipPath, targetPath)).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                FunctionAdapter(GameDirResolver(parentDir))
            ).subscribe(
                io.reactivex.internal.observers.LambdaObserver(
                    UnzipCallback(parentDir, h5Fragment, url, zipFile)::invoke,
                    ErrorStatCallback(url)::invoke,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
                )
            )
        }
    }

    override fun error(task: DownloadTask, e: Exception) {
        e.printStackTrace()
    }

    override fun canceled(task: DownloadTask) {
    }

    class GameReadyCoroutine(
        private val h5Fragment: H5BAISHUNGameFragment,
        private val indexFile: File,
        private val url: String
    ) {
        fun run() {
            h5Fragment.webView?.loadUrl("file://" + indexFile.absolutePath)
            SalamStatManager.getInstance().statEvent(
                "torririx_BSGame",
                hashMapOf("bsgame_event" to "首次解压后运行游戏", "bsgame_url" to url)
            )
        }
    }
}
