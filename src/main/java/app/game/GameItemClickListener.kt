/*
 * Handles a tap in the game list by launching a coroutine that asks the server for the tapped
 * game's current status. It then reports a click event with the page, the game label and whether
 * the game has ended. Finally it either opens the room page or removes the item and shows a
 * failure message. The status call goes through withHttpContext with a DispatchingCallback that
 * wraps HttpErrorLogger. A null status is handled the same way as an ended game.
 */
package app.game

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.about.handlers.RouteHelper
import app.common.resource.ResourceHelper
import app.common.withHttpContext
import app.game.h5.StoreStatParams
import app.room.api.DispatchingCallback
import app.room.api.checkGameStatus
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.explore.TabGameListFragment1
import club.dratenia.mgvoice.m_room.model.SquareGameStatus
import club.dratenia.mgvoice.m_room.room.minigame.model.BaseGameBean
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import logging.Logger
import org.parceler.Parcels

/** 点击游戏：查询游戏状态并上报统计，进行中则进房间，否则移除该项并提示 */
class GameItemClickListener(val fragment: TabGameListFragment1) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not a BaseGameBean are ignored.
        val bean = adapter.data[position] as? BaseGameBean
        bean?.let { game ->
            fragment.lifecycleScope.launch {
                // A game without a roomId returns before any request or stat event is made.
                val roomId = game.roomId ?: return@launch
                val gameType = game.gameType
                val gameId = game.gameId
                val latest = withHttpContext({ checkGameStatus(gameType, gameId, roomId) }, DispatchingCallback(HttpErrorLogger(), 0)) as SquareGameStatus?

                val pageName = fragment.getPageNameForType()
                val ads = fragment.adapter
                // Maps the gameType to a stat label, for example "lucky_wheel" gives "spin"; any
                // unlisted type is reported as "unknown".
                val gameName = when (game.gameType) {
                    "roshambo_pk" -> "morraPk"
                    "burst_crystal" -> "crystal"
                    "lucky_wheel" -> "spin"
                    "all" -> "all"
                    "room_pk" -> "roomPK"
                    else -> "unknown"
                }
                // The game-ended flag passes true to boolToYesNo when the status is null or its
                // status field is false, so both cases report the same value.
                val eventMap = hashMapOf(
                    "torririx_pageName_var" to pageName,
                    "torririx_gameName_var" to gameName,
                    "torririx_gameIsEnd_var" to StoreStatParams.boolToYesNo(!(latest != null && latest.status))
                )

                SalamStatManager.getInstance().statEvent("torririx_gameSquareClickGame", eventMap)

                if (latest != null && latest.status) {
                    // For room_pk the room ID comes from the bean itself, and for the other three
                    // types it comes from the type-specific info object, so a missing info object
                    // passes null; any other type sets no room_id.
                    val route = RouteHelper.buildPostcard("/room/room")
                    // 按游戏类型取 roomId
                    when (game.gameType) {
                        "room_pk" -> route.withString("room_id", game.roomId)
                        "burst_crystal" -> route.withString("room_id", game.burstCrystalInfo?.getRoomId())
                        "lucky_wheel" -> route.withString("room_id", game.luckyWheelInfo?.getRoomId())
                        "roshambo_pk" -> route.withString("room_id", game.roshamboInfo?.roomId)
                    }
                    // The whole bean is wrapped with Parceler so the room page receives it under
                    // "game_square_info".
                    route.withParcelable("game_square_info", Parcels.wrap(game))
                        .withString("from", "gameSquare")
                        .navigation()
                } else {
                    // The list may have changed while the status request was suspended, so the
                    // clicked game is looked up again before removal.
                    val index = ads.data.indexOfFirst { it === game }
                    if (index >= 0) {
                        ads.data.removeAt(index)
                        ads.notifyDataSetChanged()
                    }
                    // The failure message is shown whether the status was null or the game had
                    // ended.
                    Logger.show(ResourceHelper.getString(club.dratenia.mgvoice.R.string.join_game_failed))
                }
            }
        }
    }
}
