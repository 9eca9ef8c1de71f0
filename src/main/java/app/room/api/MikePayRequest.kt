package app.room.api

/**
 * These values stay Int, unlike the string maps used elsewhere.
 */
internal suspend fun reqRoomMikePay(pos: Int, type: Int): BaseBean = RetrofitClients.getRoomApi().rmpPay(
    mapOf(
        "mic_id" to pos,
        "days" to type
    )
)
