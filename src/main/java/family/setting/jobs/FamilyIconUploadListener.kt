/*
 * Tracks a family icon upload by moving the setting screen's editState to 1 when files are queued,
 * 2 on success and 4 on error, with the save job later setting 3. A success stores the returned
 * url and starts FamilySettingSaveJob, while progress and finish events are ignored.
 */
package family.setting.jobs

import club.dratenia.mgvoice.family.setting.FamilySettingActivity
import androidx.lifecycle.lifecycleScope
import app.image.EventBus
import app.util3.ResIdToastRunnable
import club.dratenia.mgvoice.R
import upload.ImageKey
import upload.UploadListener

class FamilyIconUploadListener(
    private val activity: FamilySettingActivity
) : UploadListener {

    override fun onProgress(
        imageKey: ImageKey,
        currentBytes: Long,
        totalBytes: Long
    ) = Unit

    override fun onFinished(success: Boolean) = Unit

    override fun onError(
        imageKey: ImageKey,
        errorMsg: String,
        errorCode: Int,
        error: Exception
    ) {
        super.onError(imageKey, errorMsg, errorCode, error)
        // The failure toast is posted through EventBus. Then iconUrl is reset to an empty string
        // and editState is set to 4 before uploadHelper runs.
        EventBus.post(ResIdToastRunnable(R.string.save_failed))
        error.printStackTrace()
        activity.run {
            iconUrl = ""
            editState = 4
            uploadHelper?.run()
        }
    }

    override fun onFilesQueued(imagePaths: List<String>) {
        activity.editState = 1
    }

    override fun onSuccess(
        imageKey: ImageKey,
        result: String,
        fileName: String
    ) {
        super.onSuccess(imageKey, result, fileName)
        activity.run {
            iconUrl = result
            editState = 2
            lifecycleScope.launchWhenCreated {
                FamilySettingSaveJob(this@run).run()
            }
        }
    }
}
