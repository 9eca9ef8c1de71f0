/*
 * Sends a family's new nickname to the family service. On a non-null response it shows a success
 * toast, hands the name back to the caller under the "result" extra with RESULT_OK, and closes the
 * edit screen.
 */
package family.setting.jobs

import android.app.Activity
import android.content.Intent
import app.common.withHttpContext
import app.family.api.ErrorDelegateSix
import app.family.api.FamilyServiceProvider
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity

class FamilyNameSubmitJob(
    val activity: FamilyTextEditActivity,
    val newName: String,
) {

    suspend fun run() {
        val body = mutableMapOf<String, Any>().apply {
            this["family_id"] = activity.familyId.orEmpty()
            this["nick"] = newName
        }

        val result = withHttpContext(
            { FamilyServiceProvider.getFamilyService().updateNick(body) },
            ErrorDelegateSix(HttpErrorMessageLogTask())
        )

        // On a null result the screen stays open and no result is set.
        if (result != null) {
            ToastUtil.show(R.string.change_success)
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("result", newName)
                }
            )
            activity.finish()
        }
    }
}
