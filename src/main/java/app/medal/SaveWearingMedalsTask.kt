/*
 * Sends the chosen wearing medals to the server. On success it resets the slot adapter's
 * selectedPosition to -1, redraws it, posts a success toast through the event bus and stores the
 * same list as the cached user's wearingMedal. On failure it only logs the error message.
 */
package app.medal

import app.api.updateWearingMedals
import app.common.withHttpResultContext
import app.common.resource.ResourceHelper
import app.image.EventBus
import logging.Logger
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.MedalSlot
import club.dratenia.mgvoice.core.model.ReqSaveWearingMedals
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity

suspend fun saveWearingMedals(
    wearingMedals: ArrayList<MedalSlot>,
    activity: MyMedalActivity,
) {
    val req = ReqSaveWearingMedals(wearingMedals)
    val resp = withHttpResultContext { updateWearingMedals(req) }
    if (resp.isSuccessFul()) {
        if (null != activity.slotAdapter) {
            activity.slotAdapter?.selectedPosition = -1
            activity.slotAdapter?.notifyDataSetChanged()
        }
        EventBus.post(FormatToastRunnable(ResourceHelper.getString(R.string.operation_success), arrayOf<Any>()))
        // When getUser returns null, the server is updated but no local user is changed.
        UserCenterManager.getUser()?.let {
            it.wearingMedal = wearingMedals
            UserCenterManager.update(it)
        }
    } else {
        Logger.log(resp.errMsg)
    }
}
