/*
 * Parcelable game record holding the user, room, game id, creation time and game type, plus
 * nullable detail objects for the roshambo, lucky wheel, room PK and burst crystal entries. roomId
 * and currency are nullable, while gameId and gameType default to empty strings. isBeanType and
 * isCoinType compare currency with a literal; a null or unknown currency makes both return false.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame

import app.room.parcel.RoomFeeInfo
import app.room.parcel.RoomInfo
import app.room.parcel.RoomListInfo

import kotlinx.parcelize.Parcelize

/**
 * 目前玩法类型 coin & bean
 * description : BaseGameBean 游戏基础信息
 */
@Keep
@Parcelize
class BaseGameBean(

    var user: User? = null,

    var room: BaseRoomBean? = null,

    @SerializedName("room_id")
    var roomId: String? = null,

    /**
     * 游戏id
     */
    @SerializedName("game_id")
    var gameId: String = "",

    @SerializedName("created_at")
    var createdAt: Long = 0L,

    /**
     * 游戏类型
     */
    @SerializedName("game_type")
    var gameType: String = "",

    @SerializedName("roshambo_pk")
    var roshamboInfo: RoomRoshamboGame? = null,

    @SerializedName("lucky_wheel")
    var luckyWheelInfo: RoomFeeInfo? = null,

    @SerializedName("room_pk")
    var roomPkInfo: RoomListInfo? = null,

    @SerializedName("currency")
    var currency: String? = "",

    @SerializedName("burst_crystal")
    var burstCrystalInfo: RoomInfo? = null

) : Parcelable {

    fun isBeanType(): Boolean {
        // The comparison is exact and case-sensitive, so "Bean" does not match.
        return currency == "bean"
    }

    fun isCoinType(): Boolean {
        return currency == "coin"
    }

}
