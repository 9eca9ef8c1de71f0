package app.net

/**
 * 创建 PK
 * @param toRoomId String：房间id
 * @param startTime Long：开始时间戳
 * @param endTime Long：结束时间戳
 * @param bet Int：竞猜类型
 * @param customBet String：自定义竞猜内容
 */
    suspend fun pkCreateRequest( toRoomId: String,  startTime: Long,  endTime: Long,  bet: Int,  customBet: String):Any {
        // Every field is sent as a string; start and end times are passed without checks.
        return ApiServices.getService().createPkMatch(hashMapOf("to_room_id" to toRoomId, "start_time" to startTime.toString(), "end_time" to endTime.toString(), "bet" to bet.toString(), "custom_bet" to customBet))
    }
