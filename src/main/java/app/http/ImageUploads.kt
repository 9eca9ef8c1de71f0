/*
 * Entry points for uploading local images. uploadImage and uploadImageList pass their paths with a
 * new FileUploader(7) to uploadImages. uploadImages tags the request with "uploadFrom", sets the
 * listener, creates a handler and, when an owner is given, registers that handler as a lifecycle
 * observer. createUploadTask instead enqueues one path on a fresh UploadManager.
 */
package app.http

import okhttp3.OkHttpClient

import androidx.lifecycle.LifecycleOwner
import app.common.MapUtils
import kotlin.collections.listOf
import upload.FileUploader
import upload.UploadHandler
import upload.UploadListener
import upload.UploadManager

internal object ImageUploads {

    /** The client that PUTs files to their signed URLs, made once. */
    val lazyHolder = lazy(HttpClientFactory())

    /**
     * The first call builds the client through HttpClientFactory, and later calls return that same
     * instance.
     */
    fun getImageUploader(): OkHttpClient = lazyHolder.value

    fun uploadImage(owner: LifecycleOwner?, imagePath: String, from: String, listener: UploadListener?): UploadHandler {
        val fileState = FileUploader(7)
        return uploadImages(owner, listOf(imagePath), from, listener, fileState)
    }

    fun uploadImages(owner: LifecycleOwner?, imagePaths: List<String?>, from: String, listener: UploadListener?, uploader: UploadHandler): UploadHandler {
        val stringMap: HashMap<String?, String?>? = HashMap()
        stringMap?.put("uploadFrom", from)
        uploader.listener = listener
        val handler = uploader.createHandler(imagePaths, stringMap)
        // With a null owner, the handler is returned without any lifecycle observer.
        if (owner != null) {
            handler.let { owner.lifecycle?.addObserver(it) }
        }
        return handler
    }

    fun uploadImageList(owner: LifecycleOwner?, imagePaths: ArrayList<String?>, from: String, listener: UploadListener?): UploadHandler? {
        return uploadImages(owner, imagePaths, from, listener, FileUploader(7))
    }

    fun createUploadTask(path: String?, from: String?, listener: UploadListener?): UploadManager? {
        val map = MapUtils.createMap("uploadFrom", from)
        val mUploadManager = UploadManager()
        mUploadManager.listener = listener
        mUploadManager.enqueueFile(path, map)
        return mUploadManager
    }

}
