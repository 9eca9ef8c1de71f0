/*
 * Turns any emitted value into a room-creation request and then either opens the room-creation
 * route or shows LevelInsufficientDialog with the server's error message. The request runs in the
 * fragment's view lifecycle scope, so it is tied to the view's lifetime, and a loading indicator
 * is shown before the call and hidden after it.
 */
package rank

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.room.api.RetrofitClients
import club.dratenia.mgvoice.m_room.create_room.LevelInsufficientDialog
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment
import app.common.withHttpResultContext
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import app.about.handlers.RouteHelper

class RankLaunchConsumer(private val fragment: RankFragment<*>) : Consumer<Any?> {

    /**
     * The emitted value t is ignored, so each emission starts a new request.
     */
    override fun accept(t: Any?) {
        fragment.run {
            viewLifecycleOwner.lifecycleScope.launch {
                showLoading()
                val createRoom = withHttpResultContext {
                    RetrofitClients.getMiscApi().createRoom()
                }
                hideLoading()
                if (createRoom.successFul) {
                    RouteHelper.buildPostcard("/room/create").navigation(activity)
                } else {
                    // The failure text reaches the dialog through its arguments under the "msg"
                    // key.
                    val msg = createRoom.errMsg
                    LevelInsufficientDialog().apply {
                        arguments = Bundle().apply { putString("msg", msg) }
                    }.show(activity)
                }
            }
        }
    }
}
