/*
 * Describes how a room is being entered, with one subclass per entry path: first entry, re-entry
 * from a minimized room, switching rooms from inside a room, and switching where the room id does
 * not change. Each subclass only prefixes the base toString with a Chinese label naming its path.
 */
package app.room.contract

/**
 * roomLockToken is the only mutable field, so it can be updated after the argument is built.
 */
abstract class EnterRoomArg(
    val roomId: String?,
    val oldRoomId: String?,
    val roomChanged: Boolean,
    var roomLockToken: String?,
    val from: String?
) {

    class FirstEnterArg(
        roomId: String?,
        oldRoomId: String?,
        roomChanged: Boolean,
        roomLockToken: String?,
        from: String?
    ) : EnterRoomArg(roomId, oldRoomId, roomChanged, roomLockToken, from) {
        override fun toString(): String {
            return "[首次进入房间]${super.toString()}"
        }
    }

    class MinimizedEnterArg(
        roomId: String?,
        oldRoomId: String?,
        roomChanged: Boolean,
        roomLockToken: String?,
        from: String?
    ) : EnterRoomArg(roomId, oldRoomId, roomChanged, roomLockToken, from) {
        override fun toString(): String {
            return "[最小化进入房间]${super.toString()}"
        }
    }

    class SwitchRoomEnterArg(
        roomId: String?,
        oldRoomId: String?,
        roomChanged: Boolean,
        roomLockToken: String?,
        from: String?
    ) : EnterRoomArg(roomId, oldRoomId, roomChanged, roomLockToken, from) {
        override fun toString(): String {
            return "[房间内切换房间]${super.toString()}"
        }
    }

    /**
     * Unlike the other subclasses, this one requires non-null roomId and oldRoomId.
     */
    class RoomChangedEnterArg(
        roomId: String,
        oldRoomId: String,
        roomChanged: Boolean,
        roomLockToken: String?,
        from: String?
    ) : EnterRoomArg(roomId, oldRoomId, roomChanged, from, roomLockToken) {
        override fun toString(): String {
            return "[房间内切换房间，但roomId未变化]${super.toString()}"
        }
    }

    /**
     * Fields are joined with full-width commas; each subclass prepends its label to this text.
     */
    override fun toString(): String {
        return "roomId=$roomId，oldRoomId=$oldRoomId，isRoomChanged=$roomChanged，" +
                "roomLockToken=$roomLockToken，from=$from"
    }
}
