/*
 * When the create-room guide reports that it closed, this asks the server to create a room and
 * shows a loading indicator while the call runs. The result then picks the next step: open the
 * room-creation route, show the level dialog, show a toast and reload the room list, or only log
 * the message.
 */
package app.myroom

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.about.handlers.RouteHelper
import app.common.withHttpResultContext
import app.guide.MiniRoomCloseCallback
import app.image.EventBus
import logging.Logger
import app.room.api.RetrofitClients
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.m_room.create_room.LevelInsufficientDialog
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment
import kotlinx.coroutines.launch

class CreateMyRoomClickListener(
    val fragment: TabMyRoomFragment
) : MiniRoomCloseCallback {

    override fun onClose() {
        // Launched in the view lifecycle scope, so the request is cancelled if the fragment's view
        // is destroyed before it finishes.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.showLoading()
            val result = withHttpResultContext { RetrofitClients.miscApi.createRoom() }
            // Loading is hidden before branching, so every outcome clears it.
            fragment.hideLoading()
            when {
                result.successFul -> {
                    RouteHelper.buildPostcard("/room/create").navigation(fragment.activity)
                }
                // The user's level is too low to create a room
                result.code == -11 -> {
                    val dialog = LevelInsufficientDialog()
                    dialog.arguments = Bundle().apply { putString("msg", result.errMsg) }
                    dialog.show(fragment.activity)
                }
                result.code == -12 -> {
                    EventBus.post(FormatToastRunnable(result.errMsg))
                    fragment.requestRoomList()
                }
                else -> {
                    Logger.log(result.errMsg)
                }
            }
        }
    }
}
