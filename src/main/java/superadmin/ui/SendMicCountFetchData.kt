/*
 * Loads the super admin's send-mic-count info. On success it fills the activity's rules text,
 * current mic type and remaining-times line. On failure the views are left unchanged.
 */
package superadmin.ui

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.net.getSaSendMicCountInfo

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity

internal suspend fun fetchSendMicCountData(activity: SuperAdminSendMicCountActivity) {
    val result = getSaSendMicCountInfo()
    if (result.isSuccessFulAndDataNotNull()) {
        val data = result.data
        activity.tvRules?.text = data?.description
        // Only the first select type becomes the current mic type.
        activity.micType = data?.selectTypes?.get(0)
        activity.tvMicType?.text = data?.selectTypes?.get(0)?.name
        // Missing counts are taken as 0, so total 5 and used 2 gives 3.
        val remainTimes = (data?.total ?: 0) - (data?.used ?: 0)
        activity.tvRemainTimes?.text = ResourceHelper.getFormattedString(R.string.mic_count_remain_times_tip, remainTimes)
    }
}
