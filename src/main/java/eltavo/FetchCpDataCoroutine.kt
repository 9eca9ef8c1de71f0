/*
 * Fetches CP info for the activity's user and, only on a successful result with data, copies it
 * into the activity's fields, views and adapter, then selects a CP and refreshes the level rules.
 * A failed request changes nothing. Views are reached through the activity's nullable binding,
 * which is read again before each use.
 */
package eltavo

import android.view.View
import app.api.getCpInfo
import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity

/**
 * 获取 CP 数据协程。
 * @param activity CP 空间 Activity 实例
 */
internal suspend fun fetchCpData(activity: CpSpaceActivity) {
    // This is the same list object the activity holds, and it is refilled in place below rather
    // than replaced.
    val list = activity.levelRules
    val httpResult = withHttpResultContext { getCpInfo(activity.userId.orEmpty()) }
    if (httpResult.isSuccessFulAndDataNotNull()) {
        val cpInfo = httpResult.data
        activity.basicInfo = cpInfo?.baseInfo
        activity.currentUser = cpInfo?.myInfo
        val binding = activity.binding
        if (binding != null) {
            val currentUser = activity.currentUser

            CommonAvatarView.bindAvatar(binding.icMineAvatar, currentUser)
        }
        val binding2 = activity.binding
        if (binding2 != null) {
            binding2.tvMineUsername.text = activity.currentUser?.name.orEmpty()
        }
        val cpUsers = cpInfo?.cpUsers
        if (!(cpUsers.isNullOrEmpty())) {
            activity.cpSwitchAdapter.setNewData(cpUsers)
            val switchBinding = activity.binding
            if (switchBinding != null) {
                switchBinding.cpSwitchContainer?.let {
                    // The switch container shows only when there are two or more CPs.
                    it.visibility = (if (cpUsers.size > 1) View.VISIBLE else View.GONE)
                }
            }
            val binding3 = activity.binding
            binding3?.tvRemainCount?.text = cpUsers.size.toString()
            var i = 0
            var i2 = 0
            // i is the row index, and i2 ends as the last row with status 1, or 0 if there is
            // none, so statuses [0,1,1] select row 2. A countdown of 90 seconds stores now plus
            // 90000 ms. Ids with a zero countdown keep any earlier entry.
            for (cpUser in cpUsers) {
                val currentTimeMillis = System.currentTimeMillis()
                val status = cpUser?.status
                if (status != null && status == 1) {
                    i2 = i
                }
                val id = cpUser?.id
                if (id != null) {
                    val longValue = cpUser?.levelSettlementCountdown ?: 0L
                    if (longValue > 0L) {
                        activity.countdownEndTimes[id] = currentTimeMillis + longValue * 1000
                    }
                }
                i++
            }
            activity.selectCp(i2)
        }
        val levelRules = cpInfo?.baseInfo?.levelRules
        if (levelRules != null) {
            list.clear()
            list.addAll(levelRules.filterNotNull())
            activity.locateCurrentLevel()
            activity.showLevelRule()
        }
    }
}
