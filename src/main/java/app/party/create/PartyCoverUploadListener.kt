/*
 * Handles a cover image upload for a party type. On success it stores the returned result as the
 * type's key and asks the activity to apply the party, while the other callbacks add nothing.
 */
package app.party.create

import club.dratenia.mgvoice.core.model.find.party.RoomPartyType
import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity

import upload.ImageKey
import upload.UploadListener

class PartyCoverUploadListener(
        private val partyType: RoomPartyType,
        private val activity: PartyCoverChooseActivity
) : UploadListener {
    override fun onFinished(success: Boolean) {
    }

    override fun onError(key: ImageKey, path: String, code: Int, e: Exception) {
        super.onError(key, path, code, e)
    }

    override fun onFilesQueued(list: List<String>) {
        super.onFilesQueued(list)
    }

    override fun onProgress(imgKey: ImageKey, done: Long, total: Long) {
    }

    override fun onSuccess(imageKey: ImageKey, result: String, fileName: String) {
        super.onSuccess(imageKey, result, fileName)
        // Stored before applyParty is called, so the type already carries the uploaded result at
        // that point.
        partyType.key = result

        activity.applyParty()
    }
}
