/*
 * Sends torririx_popShow events naming a popup with a host id and a room id, mapping missing
 * values to "-1".
 */
package app.stat

import android.content.Context

import club.dratenia.mgvoice.core.stat.api.SalamStatManager

import app.common.UserSession

/**
 * pop business统计埋点。
 */
object PopShowStat {

    /**
     * The host's nickname fills the roomId argument, and an empty host id becomes "-1".
     */
    fun reportPopShowFromHost(popName: String, host: UserSession) =
        reportPopShow(popName, host.getNickname(), host.getHostId().ifEmpty { "-1" })

    fun reportPopShow(popName: String, roomId: String, hostId: String) {
        // 处理空hostId
        SalamStatManager.getInstance().statEvent(
            "torririx_popShow", hashMapOf<String, Any>(
                "torririx_popName_var" to popName,
                "torririx_hostId_var" to hostId.ifEmpty { "-1" },
                "torririx_roomId_var" to roomId
            )
        )
    }

    /**
     * Contexts that are not a UserSession report "-1" for both ids.
     */
    fun reportPopShowForContext(context: Context, popName: String) {
        if (context is UserSession) {
            reportPopShowFromHost(popName, context)
        } else {
            reportPopShow(popName, "-1", "-1")
        }
    }
}
