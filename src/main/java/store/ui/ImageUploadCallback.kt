package store.ui

import android.os.Looper
import app.chat.view.joinWithSemicolon
import app.toast.ToastHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.custom.StoreCustomBaseFragment
import upload.ImageKey
import upload.UploadListener

class ImageUploadCallback(
    private val fragment: StoreCustomBaseFragment,
    private val goods: StoreGoodsDetail
) : UploadListener {

    override fun onFilesQueued(imagePaths: List<String>) {
        super.onFilesQueued(imagePaths)
    }

    override fun onProgress(imageKey: ImageKey, currentProgress: Long, imageSize: Long) {}

    override fun onFinished(successful: Boolean) {
        // Every cached uploaded file name is joined, in the map's iteration order, into one
        // semicolon-separated string.
        val images = joinWithSemicolon(fragment.cache.values)
        fragment.hideLoading()

        // Off the main thread or when detached, the submit or the failure toast is posted to the
        // RecyclerView instead of running here; a null recyclerView skips the post.
        val isMain = Looper.myLooper() == Looper.getMainLooper()
        if (!isMain || fragment.isDetached) {
            if (successful) {
                fragment.recyclerView?.post(SubmitRunnable(fragment, images, goods))
            } else {
                fragment.recyclerView?.post {
                    fragment.context?.let {
                        ToastHelper.makeTextToast(it, R.string.user_info_image_upload_fail).show()
                    }
                }
            }
            return
        }

        if (successful) {
            fragment.submit(goods, images)
        } else {
            ToastHelper.makeTextToast(fragment.requireContext(), R.string.user_info_image_upload_fail).show()
        }
    }

    override fun onError(
        imageKey: ImageKey,
        filePath: String,
        errorCode: Int,
        exp: Exception
    ) {
        super.onError(imageKey, filePath, errorCode, exp)
    }

    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        super.onSuccess(imageKey, result, fileName)
        // Entries are keyed by local path, so re-uploading the same file replaces its earlier
        // name.
        fragment.cache.put(imageKey.localFilePath, fileName)
    }
}
