package app.room.callbacks

import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/**
 * The game room code's stat event: one per operation on the code (lock, unlock, copy, edit),
 * with the room and the code or host id the operation was on.
 */
object GameRoomCodeStat {
    @JvmStatic
    fun report(roomId: String?, value: String?, operate: String) {
        val params = hashMapOf<String, Any?>(
            "torririx_roomId_var" to roomId,
            "torririx_codeValue_var" to value,
            "torririx_operateType_var" to operate
        )
        SalamStatManager.getInstance().statEvent("torririx_gameRoomCode", params)
    }
}
