/*
 * The room id is passed apart from the map, which carries only follow_uid, and the response is
 * returned as is.
 */
package app.room.api

/**
 * 拒绝跟随指引
 */
suspend fun rejectGuideFollowUser(
    roomId: String,
    followUid: String,
) :Any{
    val reqMap = hashMapOf(
        "follow_uid" to followUid
    )
    return RetrofitClients.getMiscApi().rejectRoomFollowGuide(roomId,reqMap)
}
