/*
 * Sends profile edits from the edit screen to the server and applies the outcome. The request
 * carries only fields that differ from the originals, a non-empty avatar file name, non-empty
 * picture lists and a chosen greeting. On success it toasts, updates the user center, posts an
 * update event and finishes the activity. On failure it toasts the error and writes any
 * server-supplied nick or introduction back into the screen.
 */
package app.user

import app.api.ApiServiceHolder
import app.common.withHttpResultContext
import eventbus.EventBus
import app.image.EventBus as MainThread
import app.util3.FormatToastRunnable
import app.util3.ResIdToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.UserInfoEditBean
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity

suspend fun submitUserInfo(activity: UserInfoEditActivity) {
    val result = withHttpResultContext {
        val newImagePaths = activity.newImagePaths
        val removedIds = activity.removedIds

        val userInfoEditBean = UserInfoEditBean()

        // An empty avatar file name means no new avatar, so icon stays unset.
        if (!android.text.TextUtils.isEmpty(activity.avatarFileName)) {
            userInfoEditBean.icon = activity.avatarFileName
        }
        if (activity.name != activity.originalName) {
            userInfoEditBean.nick = activity.name
        }
        if (activity.gender != activity.originalGender) {
            userInfoEditBean.sex = activity.gender
        }
        if (activity.location != activity.originalLocation) {
            userInfoEditBean.birthday = activity.location
        }
        if (activity.school != activity.originalSchool) {
            userInfoEditBean.country = activity.school
        }
        if (activity.signature != activity.originalSignature) {
            userInfoEditBean.introduction = activity.signature
        }
        if (removedIds.size > 0) {
            userInfoEditBean.del_pic_ids = removedIds
        }
        if (newImagePaths.size > 0) {
            userInfoEditBean.bg_pics = newImagePaths
        }
        // Long.MAX_VALUE marks that no greeting was chosen; any other id is sent as greet_id.
        if (activity.selectedGreetingTextId != java.lang.Long.MAX_VALUE) {
            userInfoEditBean.greet_id = activity.selectedGreetingTextId
        }

        ApiServiceHolder.userApi.editUser(userInfoEditBean)
    }

    // Success is judged by non-null data, not by a success flag.
    if (result.data != null) {
        MainThread.post(ResIdToastRunnable(R.string.change_success))
        UserCenterManager.update(result.data!!)
        EventBus.instance.post("tag_user_info_need_update", Any())
        activity.finish()
        // The early return means dismissLoading below runs only on the failure path.
        return
    } else {
        // Falls back to a generic localized message when the server sends no error text.
        val errMsg = if (android.text.TextUtils.isEmpty(result.errMsg))
            activity.resources.getString(R.string.server_error_unknow)
        else
            result.errMsg
        MainThread.post(FormatToastRunnable(errMsg, arrayOf<Any>()))

        // errData may carry a replacement nick; a non-empty one is written to the row, the
        // activity field and the cached profile, so the next submit compares against it.
        if (result.errData != null) {
            val str = result.errData!!.optString("nick")
            if (str != null && str.length > 0) {
                if (activity.binding != null) {
                    activity.binding!!.userInfoItemName?.setValueWithArrow(str, true)
                }
                activity.name = str
                if (activity.userHomeInfo != null) {
                    activity.userHomeInfo!!.name = str
                }
            }
        }
        if (result.errData != null) {
            // Same write-back for the introduction, shown on the signature row.
            val str2 = result.errData!!.optString("introduction")
            if (str2 != null && str2.length > 0) {
                if (activity.binding != null) {
                    activity.binding!!.userInfoItemSignature?.setValueWithArrow(str2, true)
                }
                activity.signature = str2
                if (activity.userHomeInfo != null) {
                    activity.userHomeInfo!!.introduction = str2
                }
            }
        }
    }
    activity.dismissLoading()
}
