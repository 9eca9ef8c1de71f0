/*
 * Creates the user's room behind a loading indicator, then handles the result. Success routes to
 * "/room/create". Code -11 shows LevelInsufficientDialog with the server message. Code -12 toasts
 * the message and reloads my room. Any other failure is only logged.
 */
package myroom

import android.os.Bundle
import app.room.api.RetrofitClients
import club.dratenia.mgvoice.m_room.create_room.LevelInsufficientDialog
import club.dratenia.mgvoice.m_room.tab.experiment.ExperimentTabMyRoomFragment
import app.common.withHttpResultContext
import logging.Logger
import app.about.handlers.RouteHelper
import app.image.EventBus as UiThreadPoster
import app.util3.FormatToastRunnable

suspend fun ExperimentTabMyRoomFragment.createMyRoom() {
    showLoading()
    val result = withHttpResultContext {
        RetrofitClients.miscApi.createRoom()
    }
    // Hidden before branching, so no outcome leaves the loading indicator up.
    hideLoading()
    if (result.successFul) {
        RouteHelper.buildPostcard("/room/create")
            .navigation(activity)
    } else {
        when (result.code) {
            -11 -> {
                LevelInsufficientDialog().apply {
                    arguments = Bundle().apply {
                        putString("msg", result.errMsg)
                    }
                }.show(activity)
            }
            -12 -> {
                UiThreadPoster.post(FormatToastRunnable(result.errMsg))
                // Reload so the tab reflects the room state the server reported.
                loadMyRoom()
            }
            else -> {
                Logger.logE(result.errMsg)
            }
        }
    }
}
