/*
 * Zips one local file next to itself, requests a signed URL from ServiceLocator's service, and
 * uploads the zip through ZipSignUrlMapper and SignedUrlUpload, which stores the HTTP call on this
 * task. Outcomes are observed on the Android main thread. They are reported to
 * ZipUploadFailureHandler either as success with the origin URL and file name, or as failure with
 * the cause.
 */
package upload

import club.dratenia.mgvoice.core.file_upload.upload.ClientException
import club.dratenia.mgvoice.core.file_upload.upload.NetworkException
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.internal.connection.RealCall
import app.services.ServiceLocator
import com.blankj.utilcode.util.ZipUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class ZipUploadTask constructor(
    val filePath: String?,
    @JvmField val pendingCount: AtomicInteger?,
    val fileType: String,
    val category: String?,
    val remark: String?,
    val scene: String?,
    var callback: ZipUploadFailureHandler?,
) : Runnable {

    /**
     * Set in onSubscribe so that other code can dispose the chain.
     */
    var disposable: Disposable? = null

    /**
     * Checked only when run starts; setting it later does not stop work already under way.
     */
    @Volatile
    var cancelled: Boolean = false

    var call: RealCall? = null

    override fun run() {
        if (cancelled) {
            return
        }

        val file = File(filePath)
        if (file.exists()) {
            var fileRef = file
            // For example, /data/notes.txt zips to /data/compress_notes.txt; a leftover from an
            // earlier run is deleted first.
            val compressFile = File(file.parent, "compress_${file.name}")
            if (compressFile.exists()) {
                compressFile.delete()
            }
            try {
                // A false return from zipFile is reported as a RuntimeException, and thrown
                // exceptions become ClientException; neither path reaches the network.
                if (ZipUtils.zipFile(file, compressFile)) {
                    fileRef = compressFile

                } else {
                    callback?.onFailure(this, RuntimeException("zip error, sourceFile=$file"))
                    return
                }

            } catch (ex: Exception) {
                callback?.onFailure(this, ClientException(ex))
                return
            }

            ServiceLocator.getService().getSignUrl(category, scene, fileType, "no-cache")
                .flatMap(SignUrlFlatMapper(ZipSignUrlMapper(fileRef, this)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<TextUploadResult> {
                    override fun onSubscribe(d: Disposable) {
                        this@ZipUploadTask.disposable = d
                    }

                    override fun onNext(result: TextUploadResult) {
                        // Any 2xx code counts as success, for example 204, unlike the single-200
                        // check in FileUploadTask.
                        if (result.code in 200..299) {
                            // A local copy, so the null check and the call see the same callback
                            // even if the field is reassigned.
                            val callback = callback
                            if (callback != null) {
                                callback.success(this@ZipUploadTask,
                                    result.imageOriginUrl,
                                    result.fileName
                                )
                            }

                        } else {
                            callback?.onFailure(this@ZipUploadTask, NetworkException(""))
                        }
                    }

                    override fun onError(e: Throwable) {
                        callback?.onFailure(this@ZipUploadTask, NetworkException(e))
                    }

                    override fun onComplete() {

                    }
                })

        } else {
            callback?.onFailure(this,
                ClientException("text file not found $filePath")
            )
        }
    }
}
