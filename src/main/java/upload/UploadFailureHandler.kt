package upload

import kotlin.jvm.internal.Ref

class UploadFailureHandler(
    private val fileUploader: FileUploader,
    private val uploadListener: UploadListener?,
    private val filePath: Ref.ObjectRef<String>
) {

    fun onNetworkError(uploadTask: FileUploadTask, ex: Exception) {
        // Each network error uses up one retry, so maxRetries 2 allows two urgent resubmits before
        // the failure is reported.
        val retriesLeft = uploadTask.pendingCount.get()
        if (retriesLeft > 0) {
            uploadTask.pendingCount.decrementAndGet()
            fileUploader.submitTask(uploadTask, true)
        } else {
            fileUploader.notifyFailure(uploadListener, filePath.element, "network error", ex, uploadTask)
        }
    }

}
