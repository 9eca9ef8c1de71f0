/*
 * Performs the upload for a ZipUploadTask as a custom ObservableSource. Subscribing PUTs the whole
 * file to the signed URL synchronously on the subscribing thread. It then emits one
 * TextUploadResult carrying the HTTP code, the response text, and the origin URL and file name
 * from the sign response.
 */
package upload

import club.dratenia.mgvoice.core.file_upload.bean.SignUrlBean
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import app.http.ImageUploads
import io.reactivex.ObservableSource
import io.reactivex.Observer
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import java.io.File
import java.io.FileInputStream

internal class SignedUrlUpload constructor(
    private val fileRef: File,
    private val task: ZipUploadTask,
    private val signUrlBean: SignUrlBean,
) : ObservableSource<TextUploadResult> {

    override fun subscribe(observer: Observer<in TextUploadResult>) {
        val inputStream = FileInputStream(fileRef)
        val body = UploadTaskRequestBody(
            inputStream, inputStream.available(), task.remark, null
        )

        val request: Request = Request.Builder()
            .url(signUrlBean.signUrl)
            .method("PUT", body)
            .build()
        val call = ImageUploads.getImageUploader().newCall(request) as RealCall
        // Stored on the task before executing, so code holding the task can reach the in-flight
        // call.
        task.call = call
        val response = try {
            FirebasePerfOkHttpClient.execute(call)
        } finally {
            inputStream.close()
        }
        observer.onNext(
            TextUploadResult(
                response.body?.string() ?: "",
                response.code,
                signUrlBean.originUrl,
                signUrlBean.fileName
            )
        )
    }
}
