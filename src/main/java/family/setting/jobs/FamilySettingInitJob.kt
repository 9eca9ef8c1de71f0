/*
 * Fetches the free edit counts for the given family and stores them in the setting screen's
 * freeEditModel, which FamilySettingSaveJob later decrements. The assignment is unconditional, so
 * a null result from withHttpContext replaces any earlier model.
 */
package family.setting.jobs

import app.family.api.FamilyServiceProvider
import app.family.api.ErrorDelegateFour
import app.common.withHttpContext
import club.dratenia.mgvoice.core.model.FullFamilyModel
import club.dratenia.mgvoice.family.model.FreeEditModel
import club.dratenia.mgvoice.family.setting.FamilySettingActivity

class FamilySettingInitJob(
    private val activity: FamilySettingActivity,
    private val model: FullFamilyModel
) {

    suspend fun run() {
        activity.freeEditModel = withHttpContext(
            { FamilyServiceProvider.getFamilyService().getFreeEditCount(model.id) },
            ErrorDelegateFour(HttpErrorMessageLogger())
        )
    }
}
