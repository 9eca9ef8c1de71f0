/*
 * Handles a failed create-family request for the benefit fragment. Codes -20 and -19 are reported
 * to the stat manager as userLevelLimit and familyNumLimit, and are shown in a tips dialog with
 * the exception's localized message. Any other code shows nothing, and in every case the loading
 * indicator is hidden afterwards.
 */
package app.family3

import app.common.context.AppContextHolder
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.family.create.CreateFamilyBenefitFragment
import club.dratenia.mgvoice.family.create.showTipsDialog

class CreateFamilyErrorHandler(
    private val fragment: CreateFamilyBenefitFragment,
) : Function1<CustomHttpException, Unit> {
    override fun invoke(e: CustomHttpException) {
        val code = e.code
        if ((code != null && code == -20) || (code != null && code == -19)) {
            // familyName is always reported as unknown here, and operateResult is userLevelLimit
            // for -20 and otherwise familyNumLimit, which inside this branch can only mean -19.
            val params = hashMapOf<String, Any>(
                "torririx_familyName_var" to "unknown",
                "torririx_operateResult_var" to if (code != null && code == -20) "userLevelLimit" else "familyNumLimit"
            )
            SalamStatManager.getInstance()
                .statEvent("torririx_createFamily", params)
        }
        fragment.apply {
            if ((code != null && code == -20) || (code != null && code == -19)) {
                val msg: String = e.localizedMessage
                showTipsDialog(this, msg)
            } else {
                // other errors only read the application context
                val context = AppContextHolder.context
            }
            // This runs after either branch, so loading is cleared whatever the error code.
            hideLoading()
        }
    }
}
