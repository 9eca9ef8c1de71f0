/*
 * Sends the edited greeting text for this room and greeting id to the server while a loading
 * indicator shows. On success it opens the greeting settings route with the room and an update
 * flag, and finishes this screen once that route arrives. On failure it posts the error message.
 */
package club.dratenia.mgvoice.m_room.room.settings

import app.room.api.updateRoomGreetText
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import app.common.withHttpResultContext
import app.about.handlers.RouteHelper

suspend fun RoomGreetUpdateActivity.saveGreetCoroutine() {
    showLoading()
    val roomId = room?.id ?: ""
    val greetTxt = binding?.etGreetTxtEdit?.text?.toString() ?: ""
    // Missing values fall back to an empty room id, empty text and greeting id 0.
    val id = id ?: 0L
    val coroutineHttpResult = withHttpResultContext {
        updateRoomGreetText(id, greetTxt, roomId)
    }
    dismissLoading()
    if (coroutineHttpResult.successFul) {
        RouteHelper.buildPostcard("/room/greet_setting")
            .withParcelable("room", room)
            .withBoolean("update", true)
            .navigation(this@saveGreetCoroutine, object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            })
    } else {
        val errData = coroutineHttpResult.errData
        // When the error data's "greet_txt" field is non-blank, it replaces the input text and the
        // cursor moves to its end.
        val errorTxt = errData?.optString("greet_txt") ?: ""
        if (errorTxt.isNotBlank()) {
            binding?.etGreetTxtEdit?.setText(errorTxt)
            binding?.etGreetTxtEdit?.setSelection(errorTxt.length)
        }
        RouteHelper.postEvent(coroutineHttpResult.errMsg)
    }
}
