/*
 * Joins the room ids into one comma-separated string and queries getInRoomStatus with it.
 */
package app.net

import club.dratenia.mgvoice.core.model.InRoomInfoWrapper

/**
 * 获取房间信息
 * @param roomIds MutableList<String>：房间 id 列表
 */
    suspend fun fetchInRoomInfoRequest( roomIds: MutableList<String>):InRoomInfoWrapper {
        val sb = StringBuilder()
        roomIds.forEach {
            sb.append(it).append(",")
        }
        // Drops the trailing comma, so ["7","9"] becomes "7,9"; an empty list gives "".
        val rIds = if (sb.contains(",")) sb.toString().substring(0, sb.length - 1) else ""
        return ApiServices.getService().getInRoomStatus(rIds)
    }
