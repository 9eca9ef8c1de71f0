/*
 * Sends an unfollow request for the user shown in a UserInfoDialog. On success it switches the
 * follow button to not-following with the returned data and may report a stat event. On failure it
 * shows the server's error message as a long toast.
 */
package app.room.adapter

import android.widget.Toast
import app.toast.ToastFactory
import app.common.withHttpResultContext
import app.net.unFollowUserCoroutine
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog

internal class UnFollowCoroutine(private val dialog: UserInfoDialog) {
    suspend fun run() {
        val anchorIdStr = dialog.user.id.toString()
        val unFollowResult = withHttpResultContext { unFollowUserCoroutine(anchorIdStr) }
        if (unFollowResult.successFul) {
            dialog.updateFollowButton(false, unFollowResult.data)
            // The stat event fires only when isSuper is false; a null userInRoomInfo or isSuper
            // true skips it.
            if (dialog.userInRoomInfo?.isSuper == false) {
                SalamStatManager.getInstance().statEvent(
                    "torririx_followOperate",
                    mutableMapOf<String, Any>(
                        "torririx_operateType_var" to "cancel",
                        "torririx_beUserId_var" to anchorIdStr,
                        "torririx_followScene_var" to "room"
                    )
                )
            }
        } else {
            // The follow button is left unchanged on failure, so it still shows the user as
            // followed.
            ToastFactory.makeToast(
                dialog.activity, unFollowResult.errMsg, Toast.LENGTH_LONG
            ).show()
        }
    }
}
