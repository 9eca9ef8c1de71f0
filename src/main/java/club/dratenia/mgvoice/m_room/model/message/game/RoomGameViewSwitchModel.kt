/*
 * Immutable JSON model for a room game view switch, carrying the playing H5 game, a position and a
 * room id, each defaulting when absent.
 */
package club.dratenia.mgvoice.m_room.model.message.game

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.game.H5GameModel

@Keep
data class RoomGameViewSwitchModel(
    @SerializedName("playing_game_info")
    val playingGameInfo: H5GameModel? = null,

    val position : String = "",

    @SerializedName("only_room_id")
    val onlyRoomID: String = ""
)
