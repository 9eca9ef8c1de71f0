/*
 * Saves the icon url held by the setting screen for the current family. Once the service returns a
 * non-null result, it lowers the local free icon edit count, sets editState to 3, shows a success
 * toast and runs uploadHelper.
 */
package family.setting.jobs

import app.common.withHttpContext
import app.family.api.ErrorDelegateFive
import app.family.api.FamilyServiceProvider
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.setting.FamilySettingActivity

class FamilySettingSaveJob(
    private val activity: FamilySettingActivity
) {

    suspend fun run() {
        val body = mutableMapOf<String, Any>().apply {
            this["family_id"] = activity.familyHolder.value?.id ?: ""
            this["icon"] = activity.iconUrl
        }

        val result = withHttpContext(
            { FamilyServiceProvider.getFamilyService().updateIcon(body) },
            ErrorDelegateFive(FamilyActionCallback(activity, 0))
        )
        if (result != null) {
            activity.run {
                // Only a positive count is decremented, so 2 becomes 1, while a count of 0 or a
                // missing model is left as it is.
                val count =
                    freeEditModel?.iconCount?.let { if (it > 0) it else null }
                if (count != null) {
                    freeEditModel?.iconCount = count - 1
                }
                editState = 3
                ToastUtil.show(R.string.change_success)
                uploadHelper?.run()
            }
        }


    }
}
