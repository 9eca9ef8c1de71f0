package app.anim

import android.net.Uri
import com.blankj.utilcode.util.EncryptUtils
import com.liulishuo.okdownload.DownloadTask
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

/**
 * Each subscription downloads url into the temporary folder, one file per url; DownloadTaskListener
 * emits the finished task, which DownloadTargetSetter then moves into the cache.
 */
class AnimDownloadOnSubscribe(private val url: String) : ObservableOnSubscribe<DownloadTask> {
    override fun subscribe(emitter: ObservableEmitter<DownloadTask>) {
        val file = File(AnimFiles.getTempDir(), EncryptUtils.encryptMD5ToString(url))
        val task = DownloadTask.Builder(url, Uri.fromFile(file)).setPassIfAlreadyCompleted(false).build()
        task.tag = url
        task.enqueue(DownloadTaskListener(emitter))
    }
}
