package app.net

/**
 * Takes no input; the room to enter comes back in GotoRoomResult.
 */
suspend fun findHotRoomRequest():RestResult<GotoRoomResult> {
    return ApiServices.getService().gotoRoom()
 }
