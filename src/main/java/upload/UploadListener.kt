/*
 * Callbacks for upload events. Only onProgress and onFinished must be implemented; the others do
 * nothing by default.
 */
package upload

interface UploadListener {

    fun onProgress(imageKey: ImageKey, successes: Long, total: Long)

    fun onSuccess(key: ImageKey, result: String, fileName: String) {
    }

    fun onError(key: ImageKey, errorMsg: String, resultCode: Int, exception: Exception) {
    }

    fun onFinished(success: Boolean)

    fun onFilesQueued(imagePaths: List<String>) {
    }
}
