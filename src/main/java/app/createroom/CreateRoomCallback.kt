/*
 * Finishes room creation once an image upload reports back. On success it reads the room name and
 * announcement from the activity's binding and submits a CreateRoomRequest built from the upload
 * result. On error it prints the stack trace and hides the empty view. The progress and finish
 * callbacks do nothing.
 */
package app.createroom

import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity
import club.dratenia.mgvoice.m_room.databinding.ActivityCreateRoomBinding
import club.dratenia.mgvoice.m_room.model.CreateRoomRequest
import upload.ImageKey
import upload.UploadListener

class CreateRoomCallback(val activity: CreateRoomActivity) : UploadListener {
    override fun onSuccess(
        imageKey: ImageKey,
        result: String,
        fileName: String,
    ) {
        super.onSuccess(imageKey, result, fileName)
        val binding: ActivityCreateRoomBinding? = activity.binding
        // With a null binding or input, the safe call yields null and toString() gives the text
        // "null", so the request would carry that string rather than an empty one.
        val roomName: String = binding?.createRoomNameInput?.text.toString().trim()
        val anouncement: String =
            binding?.createRoomAnnouncementInput?.text.toString().trim()

        activity.submitCreateRoom(CreateRoomRequest(result, roomName, anouncement))
    }

    override fun onFilesQueued(localResPaths: List<String>) {
        super.onFilesQueued(localResPaths)
    }

    override fun onProgress(
        imageKey: ImageKey,
        digest: Long,
        total: Long,
    ) {
    }

    override fun onError(
        imageKey: ImageKey,
        errorMsg: String,
        totalSize: Int,
        ex: Exception,
    ) {
        super.onError(imageKey, errorMsg, totalSize, ex)
        ex.printStackTrace()
        // Hiding the empty view here is the only cleanup on error; no request is submitted.
        activity.binding?.emptyView?.hide()
    }

    override fun onFinished(isSuccess: Boolean) {
    }
}
