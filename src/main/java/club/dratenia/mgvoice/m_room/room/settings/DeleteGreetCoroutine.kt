/*
 * Deletes a room greeting on the server while a loading indicator shows, then removes its row from
 * the list adapter. If the deleted greeting was the one in use, the room is reloaded with the
 * default greeting's id so it switches over. On failure only the server's error message is posted.
 */
package club.dratenia.mgvoice.m_room.room.settings

import app.room.api.delRoomGreetTextCoroutine
import club.dratenia.mgvoice.m_room.room.settings.RoomGreetListActivity.GreetItem
import app.common.withHttpResultContext
import app.about.handlers.RouteHelper

suspend fun RoomGreetListActivity.deleteGreetCoroutine(
    greetId: Long,
    position: Int,
    originalGreetId: Long
) {
    showLoading()
    val roomId = getRoomId()
    val coroutineHttpResult = withHttpResultContext { delRoomGreetTextCoroutine(roomId, greetId) }
    dismissLoading()
    if (coroutineHttpResult.successFul) {
        try {
            adapter?.remove(position)
        } catch (e: Exception) {
        }
        if (greetId == originalGreetId) {
            //删除的是当前使用的招呼，改用默认招呼
            val item = items.firstOrNull {
                (it as GreetItem).greetTxt?.is_default ?: false
            }
            // If no list item is flagged as default, 0 is sent as the new greeting id.
            val defaultGreetId = (item as GreetItem?)?.greetTxt?.id ?: 0L
            showLoading()
            val roomId = getRoomId()
            loadRoom(roomId, hashMapOf("greet_txt_id" to defaultGreetId.toString()))
        }
    } else {
        RouteHelper.postEvent(coroutineHttpResult.errMsg)
    }
}
