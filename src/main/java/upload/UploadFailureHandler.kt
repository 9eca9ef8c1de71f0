/*
 * Sends a task's outcome back to its FileUploader, reporting it under the path in the ref that
 * createTask filled in.
 */
package upload

import kotlin.jvm.internal.Ref

class UploadFailureHandler(
    val uploader: FileUploader,
    val listener: UploadListener?,
    val pathRef: Ref.ObjectRef<String>
) {

    /**
     * Resubmits as urgent while pendingCount is above zero, lowering it each time. Starting from
     * 2, a task runs up to three times before failing with "network error".
     */
    internal fun onNetworkError(uploadTask: FileUploadTask, ex: Exception) {
        val retriesLeft = uploadTask.pendingCount!!.get()
        if (retriesLeft > 0) {
            uploadTask.pendingCount!!.decrementAndGet()
            uploader.submitTask(uploadTask, true)
        } else {
            uploader.notifyFailure(listener, pathRef.element, "network error", ex, uploadTask)
        }
    }

    internal fun handleSuccess(uploadTask: FileUploadTask, url: String, fileName: String, width: Int, height: Int) {
        uploader.notifySuccess(listener, pathRef.element, url, fileName, width, height, uploadTask)
    }
}
