/*
 * Sends a follow request and logs a follow statistics event with the scene only when it succeeds;
 * a toast is then built from the result either way.
 */
package club.dratenia.mgvoice.m_room.room

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.net.followUser

suspend fun followUserCoroutine(beUserId: String?, followScene: String?) {
    // A null user id returns here, so no request, event or toast happens.
    val dataNotNull = beUserId ?: return
    val result = followUser(dataNotNull)
    if (result.successFul) {
        val map = mutableMapOf<String, Any?>()
        map["torririx_operateType_var"] = "follow"
        map["torririx_beUserId_var"] = dataNotNull
        map["torririx_followScene_var"] = followScene
        SalamStatManager.getInstance().statEvent("torririx_followOperate",
            map)
    }
    result.simpleToast(R.string.follow_success)
}
