package upload

import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor
import app.chat.view.isFilePath
import app.chat.view.openFileDescriptor2
import app.http.ImageUploads
import club.dratenia.mgvoice.core.file_upload.bean.SignUrlBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Uploads a FileUploadTask's picture (the compressed copy fileRef when there is one, else the
 * original file or content uri) with PUT to its signed URL, and emits the answer with the
 * picture's size. Upload progress goes to the task's listener.
 */
internal class SignUrlMapper(
    private val fileRef: File?,
    private val task: FileUploadTask,
    private val file: File
) : Function<SignUrlBean, ObservableSource<UploadResult>> {

    private fun open(): InputStream = when {
        fileRef != null -> FileInputStream(fileRef)
        isFilePath(task.filePath) -> FileInputStream(file)
        else -> ParcelFileDescriptor.AutoCloseInputStream(openFileDescriptor2(task.filePath))
    }

    override fun apply(signUrlBean: SignUrlBean): ObservableSource<UploadResult> = Observable.fromCallable {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        open().use { BitmapFactory.decodeStream(it, null, options) }
        val inputStream = open()
        val key = ImageKey(task.filePath, options.outWidth, options.outHeight)
        val body = UploadTaskRequestBody(inputStream, inputStream.available(), task.remark) { sent, total ->
            task.callback?.listener?.onProgress(key, sent, total)
        }
        val request = Request.Builder()
            .url(signUrlBean.signUrl)
            .method("PUT", body)
            .build()
        val call = ImageUploads.getImageUploader().newCall(request) as RealCall
        // Stored on the task so a cancel reaches the running request.
        task.call = call
        val response = inputStream.use { call.execute() }
        response.use {
            UploadResult(
                response.code,
                signUrlBean.originUrl,
                signUrlBean.fileName,
                options.outWidth,
                options.outHeight
            )
        }
    }
}
