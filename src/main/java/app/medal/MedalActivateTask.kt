/*
 * Sends an activation request for one medal level using the dialog's index. On success it logs a
 * localized message, deselects the activate control and marks the dialog loaded. It then reloads
 * the details with the activated level's id, so that level stays selected after the refresh.
 */
package app.medal

import app.api.activeMedal
import app.common.withHttpResultContext
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.m_userhome.badge.DialogMedalDetails
import logging.Logger
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

suspend fun activateMedal(dialog: DialogMedalDetails, bean: MedalLevelBean) {
    val activateResp = withHttpResultContext { activeMedal(dialog.index, bean.id) }
    if (activateResp.isSuccessFul()) {
        Logger.log(ResourceHelper.getString(R.string.activated_successfully))
        // With tvActive deselected, MedalActivateClickListener ignores further taps.
        dialog.binding?.tvActive?.isSelected = false
        dialog.isLoaded = true
        val id = bean.id
        dialog.lifecycleScope.launch {
            fetchMedalDetails(dialog, id)
        }
    } else {
        Logger.log(activateResp.errMsg)
    }
}
