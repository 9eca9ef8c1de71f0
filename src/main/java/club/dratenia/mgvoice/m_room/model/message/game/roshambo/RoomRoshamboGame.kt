/*
 * Models a rock-paper-scissors challenge in a room, read from JSON through the serialized names
 * and passed between Android components as a Parcelable. writeToParcel and the nested Creator must
 * handle fields in the same order, with a 0/1 flag ahead of each nullable PK data block. convert
 * builds a game from an active-round model, and the status helpers read msgStatus and pkResult to
 * decide whether the message can still be played or has expired.
 */
package club.dratenia.mgvoice.m_room.model.message.game.roshambo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.room.roshambo.RoshamboPriceFormatter

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.model.message.game.RoomGame
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboActiveModel

/**
 * <pre>
 *     desc      :猜拳游戏对象
 * </pre>
 */
@Keep
class RoomRoshamboGame(
    @SerializedName("initiator_user")
    var initiatorUser: User? = null,
    @SerializedName("accept_user")
    var acceptUser: User? = null,
    @SerializedName("room_id")
    var roomId: String = "",
    @SerializedName("fee_bean")
    var feeBeans: Double = 0.0,

    @SerializedName("winner_bean")
    var winnerBean: Double = 0.0,

    /**游戏状态*/
    @RoshamboMsgStatus
    @SerializedName("msg_st")
    var msgStatus: Int = 0,

    @SerializedName("round_id")
    var roundId: String = "",
    /**pk结果状态*/
    @SerializedName("pk_result")
    var pkResult: Int = 0,

    @SerializedName("initiator_pkdata")
    var initiatorPKData: RoomRoshamboPkData? = null,
    @SerializedName("accept_pkdata")
    var acceptPkData: RoomRoshamboPkData? = null,

    @SerializedName("room_active_pk_count")
    var activePkCount: Int = 0,
    @SerializedName("balance_bean")
    var balanceBeans: Double = 0.0,

    @SerializedName("upd_msg_seq")
    var oldMsgSeq: String? = null

) : RoomGame(), Parcelable {


    /**
     * Only constructor properties are written; fields inherited from RoomGame, such as sender,
     * game type and mike number, are skipped and hold their defaults after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null user is stored as a null marker, which readParcelable in the Creator turns back
        // into null.
        parcel.writeParcelable(initiatorUser, flags)
        parcel.writeParcelable(acceptUser, flags)
        parcel.writeString(roomId)
        parcel.writeDouble(feeBeans)
        parcel.writeDouble(winnerBean)
        parcel.writeInt(msgStatus)
        parcel.writeString(roundId)
        parcel.writeInt(pkResult)
        // The flag tells the Creator whether PK data follows; without it a null block would shift
        // every later read.
        if (initiatorPKData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Creator reads this block with the parcelize creator for RoomRoshamboPkData, so
            // both must use the same layout.
            initiatorPKData?.writeToParcel(parcel, flags)
        }

        if (acceptPkData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            acceptPkData?.writeToParcel(parcel, flags)
        }

        parcel.writeInt(activePkCount)
        parcel.writeDouble(balanceBeans)
        parcel.writeString(oldMsgSeq)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomRoshamboGame> = Creator()

        /**
         * Copies only sender, round, bean amounts and room id; msgStatus and pkResult stay 0, so
         * isGameCanPk is false for the result until a status is set.
         */
        fun convert(model: RoshamboActiveModel): RoomRoshamboGame {
            val message = RoomRoshamboGame()
            message.initiatorUser = model.user
            message.roundId = model.roundId
            message.winnerBean = model.winnerBean
            message.feeBeans = model.feeBeans
            message.roomId = model.room_id
            return message
        }
    }

    class Creator : Parcelable.Creator<RoomRoshamboGame> {
        override fun createFromParcel(parcel: Parcel): RoomRoshamboGame {
            // Arguments follow constructor order, which is also the write order; readString()!!
            // throws if null is read where roomId or roundId belongs.
            return RoomRoshamboGame(
                parcel.readParcelable(RoomRoshamboGame::class.java.classLoader),
                parcel.readParcelable(RoomRoshamboGame::class.java.classLoader),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    kotlinx.parcelize.parcelableCreator<RoomRoshamboPkData>().createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    kotlinx.parcelize.parcelableCreator<RoomRoshamboPkData>().createFromParcel(parcel)
                } else null,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RoomRoshamboGame?> {
            return arrayOfNulls(size)
        }
    }

    /**获取PK金币的显示文本*/
    fun getFeeBeansShow(): String {
        return RoshamboPriceFormatter.formatBeans(feeBeans)
    }

    /**获取赢取金币的显示文本*/
    fun getWinFeeBeansShow(): String {
        return RoshamboPriceFormatter.formatBeans(winnerBean)
    }

    /**获取发起者的用户名*/
    fun getInitialUserName(): String {
        // Falls back to an empty string when the user is null.
        return initiatorUser?.name ?: ""
    }

    /**获取接收者的用户名*/
    fun getAcceptUserName(): String {
        return acceptUser?.name ?: ""
    }

    /**
     * 当前消息游戏是否可以发起PK
     */
    fun isGameCanPk(): Boolean {
        // Needs both conditions: msgStatus 1 with pkResult 0 gives true, while msgStatus 1 with
        // pkResult 4, or any other msgStatus, gives false.
        return if (msgStatus == 1) {
            pkResult == 0
        } else {
            false
        }
    }

    /**
     * 当前消息的pk是非正常结束（过期了）
     */
    fun isExpiredMsg(): Boolean {
        // Either signal alone is enough: msgStatus 3 with pkResult 0 counts as expired, as does
        // msgStatus 1 with pkResult 4.
        return msgStatus == 3
                || pkResult == 4
    }

    override fun toString(): String {
        // Users are printed through log() rather than their own toString.
        return "RoomRoshamboGame(initiatorUser=${initiatorUser?.log()}, acceptUser=${acceptUser?.log()}, roomId='$roomId', feeBeans=$feeBeans, winnerBean=$winnerBean, msgStatus=$msgStatus, roundId='$roundId', pkResultStatus=$pkResult, initiatorPKData=$initiatorPKData, acceptPkData=$acceptPkData, activePkCount=$activePkCount, balanceBeans=$balanceBeans, oldMsgSeq=$oldMsgSeq)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoomRoshamboGame

        // Inherited RoomGame fields are not compared, so games differing only in sender or mike
        // number are equal.
        if (initiatorUser != other.initiatorUser) return false
        if (acceptUser != other.acceptUser) return false
        if (roomId != other.roomId) return false
        if (feeBeans != other.feeBeans) return false
        if (winnerBean != other.winnerBean) return false
        if (msgStatus != other.msgStatus) return false
        if (roundId != other.roundId) return false
        if (pkResult != other.pkResult) return false
        if (initiatorPKData != other.initiatorPKData) return false
        if (acceptPkData != other.acceptPkData) return false
        if (activePkCount != other.activePkCount) return false
        if (balanceBeans != other.balanceBeans) return false
        if (oldMsgSeq != other.oldMsgSeq) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares, folding each in with 31 and using 0 for null
        // references.
        var result = initiatorUser?.hashCode() ?: 0
        result = 31 * result + (acceptUser?.hashCode() ?: 0)
        result = 31 * result + roomId.hashCode()
        result = 31 * result + feeBeans.hashCode()
        result = 31 * result + winnerBean.hashCode()
        result = 31 * result + msgStatus
        result = 31 * result + roundId.hashCode()
        result = 31 * result + pkResult
        result = 31 * result + (initiatorPKData?.hashCode() ?: 0)
        result = 31 * result + (acceptPkData?.hashCode() ?: 0)
        result = 31 * result + activePkCount
        result = 31 * result + balanceBeans.hashCode()
        result = 31 * result + (oldMsgSeq?.hashCode() ?: 0)
        return result
    }


}
