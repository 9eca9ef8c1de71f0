/*
 * Runs one file upload as a Runnable. It checks the source and then either recompresses it as an
 * image into app external storage or, for uncompressed non-mp3 files, rejects anything above 2048
 * KB. It then asks ServiceLocator's service for a signed URL and hands the response to
 * SignUrlMapper, which performs the upload. Results are observed on the Android main thread and
 * reported through the UploadFailureHandler callback, which receives this task with every report.
 * The cancelled flag is checked only once, at the start of run, while the stored Disposable lets
 * other code stop the observed chain.
 */
package upload

import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.core.file_upload.upload.ClientException
import club.dratenia.mgvoice.core.file_upload.upload.NetworkException
import app.chat.view.isFilePath
import app.chat.view.openFileDescriptor2
import app.imagecompress.ImageCompressor
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.internal.connection.RealCall
import app.services.ServiceLocator
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

internal class FileUploadTask(
    val filePath: String,
    val pendingCount: AtomicInteger?,
    val fileType: String,
    val category: String?,
    val remark: String?,
    val scene: String?,
    var callback: UploadFailureHandler?,
    val compress: Boolean
) : Runnable {

    /**
     * Captured in onSubscribe so that holders of the task can dispose the sign-and-upload chain.
     */
    var disposable: Disposable? = null

    /**
     * Volatile because it may be set from another thread; if it is set before run starts, run
     * returns without reporting anything.
     */
    @Volatile
    var cancelled: Boolean = false

    var call: RealCall? = null

    override fun run() {
        if (cancelled) {
            return
        }
        val file = File(filePath)
        // Paths that isFilePath rejects skip the existence check and are opened through
        // openFileDescriptor2 instead.
        if (!isFilePath(filePath) || file.exists()) {
            var fileRef: File? = null
            val context = AppContextHolder.context
            val dir = context.getExternalFilesDir("")
            // Named from the current millisecond time; the file is only written when compress is
            // true, but the name is also used after a successful upload to delete it.
            val compressFile = File(dir, "compress_${System.currentTimeMillis()}.png")
            if (compress) {
                if (compressFile.exists()) {
                    compressFile.delete()
                }
                try {
                    // Each openStream call opens a fresh stream, so the bounds pass below consumes
                    // its own stream rather than one handed to the compressor.
                    val streamSource = object : StreamSource {
                        override fun openStream(): InputStream {
                            return if (isFilePath(filePath)) {
                                FileInputStream(file)
                            } else {
                                val pfd = openFileDescriptor2(filePath)
                                ParcelFileDescriptor.AutoCloseInputStream(pfd)
                            }
                        }
                    }
                    val compressor = ImageCompressor()
                    compressor.outputFile = compressFile
                    compressor.source = streamSource
                    val options = BitmapFactory.Options()
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                    // giving the compressor the source dimensions.
                    options.inJustDecodeBounds = true
                    options.inSampleSize = 1
                    streamSource.openStream().use { BitmapFactory.decodeStream(it, null, options) }
                    compressor.width = options.outWidth
                    compressor.height = options.outHeight
                    compressor.compress()

                    fileRef = compressFile

                } catch (ex: Exception) {
                    // Any failure while reading or compressing stops the task before the sign-URL
                    // request and is reported as a ClientException.
                    callback?.onNetworkError(this, ClientException(ex))
                    return
                }
            } else {
                if (fileType != "mp3") {
                    val inputStream = if (isFilePath(filePath)) {
                        FileInputStream(file)
                    } else {
                        val pfd = openFileDescriptor2(filePath)
                        ParcelFileDescriptor.AutoCloseInputStream(pfd)
                    }
                    // Uncompressed uploads are limited to 2048 KB
                    val lengthKb = inputStream.use { it.available() } / 1024.0
                    // For example, if available() reports 3,145,728 bytes, that gives 3072.0 KB,
                    // which exceeds 2048, so the task fails with "file too big" and 100; mp3 files
                    // skip this check.
                    if (lengthKb > 2 * 1024) {
                        callback?.let {
                            it.uploader.notifyFailure(
                                it.listener,
                                it.pathRef.element,
                                "file too big",
                                ClientException(""),
                                this,
                                100
                            )
                        }
                        return
                    }
                }
            }

            // fileRef is the compressed file when compress is true and null otherwise, so the
            // mapper receives both it and the original file.
            ServiceLocator.getService().getSignUrl(category, scene, fileType, "no-cache")
                .flatMap(SignUrlMapper(fileRef, this, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UploadResult> {
                    override fun onSubscribe(d: Disposable) {
                        this@FileUploadTask.disposable = d
                    }

                    override fun onNext(result: UploadResult) {
                        // Only code 200 counts as success here; any other code, even 201, is
                        // reported as a NetworkException with an empty message.
                        if (result.code == 200) {
                            // The temporary compressed file is removed only after a successful
                            // upload.
                            if (compress) {
                                if (compressFile.exists()) {
                                    compressFile.delete()
                                }
                            }
                            callback?.let {
                                it.handleSuccess(
                                    this@FileUploadTask,
                                    result.imageOriginUrl,
                                    result.fileName,
                                    result.imageWidth,
                                    result.imageHeight
                                )
                            }
                        } else {
                            callback?.let {
                                it.onNetworkError(
                                    this@FileUploadTask,
                                    NetworkException("")
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors from either the sign-URL request or the upload arrive here,
                        // wrapped in NetworkException.
                        callback?.onNetworkError(this@FileUploadTask, NetworkException(e))
                    }

                    override fun onComplete() {}
                })
        } else {
            // A plain file path that does not exist fails at once, without any network request.
            callback?.onNetworkError(
                this,
                ClientException("image file not found")
            )
        }
    }
}
