/*
 * Cancels the current user's membership in the given room and passes the already-exited message to
 * the result's simpleToast.
 */
package app.room

import app.common.withHttpResultContext
import app.room.api.cancelUserMember
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

suspend fun exitMemberCoroutine(roomId: String) {
    val userId = UserCenterManager.getId()
    withHttpResultContext { cancelUserMember(roomId, hashMapOf("user_id" to userId)) }.simpleToast(R.string.already_exit_room)
}
