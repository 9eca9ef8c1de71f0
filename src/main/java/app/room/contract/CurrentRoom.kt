/*
 * Resolves the current room and its id. When no room is known, it falls back to one of two lazily
 * built office rooms. Right-to-left locales get the OfficeRoomFactory10004 room, and other locales
 * get the OfficeRoomFactory10005 room.
 */
package app.room.contract

import app.chat.view.isRtlLocale
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseRoomBean

object CurrentRoom {

    /**
     * Each fallback is built on first use and then reused.
     */
    internal val primaryFallback: Lazy<BaseRoomBean> = lazy { OfficeRoomFactory10004().invoke() as BaseRoomBean }

    internal val secondaryFallback: Lazy<BaseRoomBean> = lazy { OfficeRoomFactory10005().invoke() as BaseRoomBean }

    @JvmField
    var currentRoom: BaseRoomBean? = null

    /**
     * Checks in order: the user's own myRoomId if it is not blank, then currentRoom's id, then the
     * fallback room's id.
     */
    fun getCurrentRoomId(): String {
        val uid = UserCenterManager.getUser()?.myRoomId
        if (uid.isNullOrBlank()) {
            val room = currentRoom
            if (room != null) return room.id
        } else return uid
        return if (isRtlLocale()) {
            // The !! throws if the fallback room has no id.
            primaryFallback.value.id!!
        } else {
            secondaryFallback.value.id!!
        }
    }

    fun getCurrentRoom(): BaseRoomBean {
        val room = currentRoom
        if (room != null) return room
        return if (isRtlLocale()) {
            primaryFallback.value
        } else {
            secondaryFallback.value
        }
    }
}
