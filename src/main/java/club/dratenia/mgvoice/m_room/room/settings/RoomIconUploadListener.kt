/*
 * Handles a room icon upload. On success it passes the returned result as the room's "icon"
 * parameter to RoomSettingsActivity.updateRoom. On error it posts the message and hides the
 * loading overlay. Progress and finish callbacks do nothing.
 */
package club.dratenia.mgvoice.m_room.room.settings

import app.about.handlers.RouteHelper
import upload.ImageKey
import upload.UploadListener

internal class RoomIconUploadListener(private val activity: RoomSettingsActivity) : UploadListener {
    override fun onProgress(imageKey: ImageKey, uploaded: Long, total: Long) {}

    override fun onFinished(success: Boolean) {}

    override fun onError(imageKey: ImageKey, errorMsg: String, reason: Int, e: Exception) {
        super.onError(imageKey, errorMsg, reason, e)
        RouteHelper.postEvent(errorMsg)
        activity.simpleLoadingLayout?.hide()
    }

    override fun onFilesQueued(file: List<String>) {
        super.onFilesQueued(file)
    }

    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        super.onSuccess(imageKey, result, fileName)
        // The upload result string is used as the icon value unchanged.
        val params = hashMapOf<String, Any>("icon" to result)
        RoomSettingsActivity.updateRoom(activity, params)
    }
}
