/*
 * Asks the server to make one CP the showing one. On success it mirrors the change in the switch
 * adapter's rows without reloading and shows a toast. A failed request leaves the rows untouched.
 */
package eltavo

import club.dratenia.mgvoice.m_userhome.model.CpUser
import app.api.cpSelectShowingCp
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import com.blankj.utilcode.util.ToastUtils

/**
 * 切换展示 CP 协程。
 * @param switchId 要切换为展示状态的 CP ID
 * @param activity CP 空间 Activity 实例
 */
internal suspend fun switchShowingCp(switchId: Int, activity: CpSpaceActivity) {
    val httpResult = withHttpResultContext { cpSelectShowingCp(switchId) }
    if (httpResult.isSuccessFul()) {
        val adapter = activity.cpSwitchAdapter
        val data = adapter.data
        var newShowingIdx = -1
        var prevShowingIdx = -1
        // One pass finds both rows, and if several rows have status 1 the last one wins. With ids
        // [5,7,9], statuses [0,1,0] and switchId 9, new is 2 and prev is 1.
        for ((i, user) in data.withIndex()) {
            if ((user as CpUser?)?.id == switchId) {
                newShowingIdx = i
            }
            if ((user as CpUser?)?.status == 1) {
                prevShowingIdx = i
            }
        }
        if (newShowingIdx != -1) {
            (adapter.data[newShowingIdx] as CpUser?)?.status = 1
            adapter.notifyItemChanged(newShowingIdx)
        }
        // This is skipped when the chosen row was already showing, so that row is not reset to 0.
        // If switchId is missing from the list, the old row is still cleared.
        if (prevShowingIdx != -1 && prevShowingIdx != newShowingIdx) {
            (adapter.data[prevShowingIdx] as CpUser?)?.status = 0
            adapter.notifyItemChanged(prevShowingIdx)
        }
        ToastUtils.showShort(
            ResourceHelper.getString2(R.string.select_showing_cp_success)
        )
    }
}
