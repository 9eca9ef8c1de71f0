package app.common.context

import com.blankj.utilcode.util.ZipUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException

/**
 * Unzips the archive at zipPath into dirPath when subscribed, then emits the target directory and
 * completes. An unzip failure goes to onError.
 */
class UnzipOnSubscribe(private val zipPath: String, private val dirPath: String) : ObservableOnSubscribe<File> {
    override fun subscribe(emitter: ObservableEmitter<File>) {
        val files = ZipUtils.unzipFile(zipPath, dirPath)
        if (files == null) {
            emitter.onError(IOException("Unzip of $zipPath into $dirPath failed"))
            return
        }
        emitter.onNext(File(dirPath))
        emitter.onComplete()
    }
}
