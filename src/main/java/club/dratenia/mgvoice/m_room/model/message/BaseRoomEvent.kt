/*
 * Wraps a room event as an integer type code plus an optional payload of any type.
 */
package club.dratenia.mgvoice.m_room.model.message

class BaseRoomEvent<D>(var eventType: Int, var data: D? = null) {

    /**
     * The codes run consecutively from 10000, each one more than the one before, so
     * ENTER_ROOM_FIRST is 10006. Inserting a code in the middle shifts every code after it.
     */
    companion object {
        /**
         * 进入房间失败
         */
        const val EVENT_TYPE_ENTER_ROOM_FAIL = 10000

        /**
         * 进入房间成功
         */
        const val EVENT_TYPE_ENTER_ROOM_SUCCESS = EVENT_TYPE_ENTER_ROOM_FAIL + 1

        /**
         * 用户角色变化
         */
        const val EVENT_TYPE_USER_ROLE_CHANGE = EVENT_TYPE_ENTER_ROOM_SUCCESS + 1

        /**
         * 自动上麦
         */
        const val EVENT_TYPE_AUTO_USE_MIC = EVENT_TYPE_USER_ROLE_CHANGE + 1

        /**
         * 房间被封
         */
        const val EVENT_TYPE_ROOM_BLOCKED = EVENT_TYPE_AUTO_USE_MIC + 1

        /**
         * 房间加锁
         */
        const val EVENT_TYPE_ROOM_LOCK_UPDATED = EVENT_TYPE_ROOM_BLOCKED + 1

        /**
         * 第一次进入房间信息
         */
        const val EVENT_TYPE_ENTER_ROOM_FIRST = EVENT_TYPE_ROOM_LOCK_UPDATED + 1
    }
}
