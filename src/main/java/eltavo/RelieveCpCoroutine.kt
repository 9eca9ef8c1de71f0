/*
 * Unbinds a CP relation on the server and shows any error as a toast. On success it opens a single
 * chat with the current CP user and closes the activity.
 */
package eltavo

import app.about.handlers.RouteNavigator
import app.api.cpUnbind
import app.common.withHttpResultContext
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 解除 CP 关系协程。
 * @param relieveId 解除关系 ID
 * @param activity CP 空间 Activity 实例
 */
internal suspend fun relieveCp(relieveId: Int, activity: CpSpaceActivity) {
    val httpResult = withHttpResultContext { cpUnbind(relieveId) }
    httpResult.simpleErrorToast()
    if (httpResult.successFul) {
        val cpUser = activity.currentCpUser
        val userId = cpUser?.userInfo?.id
        // If there is no current CP user id, the activity stays open and nothing navigates.
        if (userId != null) {
            ARouter.getInstance().build("/message/single_chat").withString("userId", userId).navigation()
            activity.finish()
        }
    } else if (httpResult.code == -6) {
        RouteNavigator.navigate("/me/recharge")
    }
}
