/*
 * Holds the state of one wheel mini-game parsed by Gson and answers questions about it. When
 * isCoinGameMessgae is set, four bean properties return their coin counterparts instead, so
 * callers use one set of names for both currencies. The status code drives the lifecycle checks.
 * play_users and kick_users drive the elimination and winner logic, and the current user comes
 * from UserCenterManager. getStatMap and getJoinStatMap flatten selected fields into string maps
 * for statistics reporting.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

@Keep
class WheelGameModel {
    @SerializedName("id")
    var id = 0


    @SerializedName("version")
    var version = 0

    @SerializedName("type")
    var type = 0


    @SerializedName("max_count")
    var max_count = 0

    /**
     * 当前共上车多少豆子
     */
    @SerializedName("current_bean")
    var current_bean: String? = null
        get() = if (isCoinGameMessgae) current_coin else field

    /**
     * 需要上车多少豆子
     */
    @SerializedName("fee_bean")
    var fee_bean: String? = null
        get() = if (isCoinGameMessgae) fee_coin else field

    @SerializedName("start_time")
    var start_time: Long = 0

    @SerializedName("now")
    var now: Long = 0


    @SerializedName("title")
    var title: String? = null


    @SerializedName("turn_time")
    var countDownTime: Long = 0

    @SerializedName("roll_time")
    var turnTime: Long = 0

    /**
     * Like current_bean, fee_bean and add_bean_user_id, this getter returns the coin value in coin
     * mode; Gson writes the backing field directly, so the switch only changes what Kotlin reads.
     */
    @SerializedName("add_bean_time")
    var add_bean_time: Long = 0
        get() = if (isCoinGameMessgae) add_coin_time else field

    @SerializedName("toast_time")
    var toast_time: Long = 0

    @SerializedName("last_toast_time")
    var last_toast_time: Long = 0

    @SerializedName("add_bean_user_id")
    var add_bean_user_id: String = ""
        get() = if (isCoinGameMessgae) add_coin_user_id else field

    // 当前状态
    @SerializedName("status")
    var status = -1

    @SerializedName("play_users")
    var play_users: List<WheelGamePlayerModel>? = null

    @SerializedName("kick_users")
    var kick_users: List<WheelGamePlayerModel>? = null

    @SerializedName("creator_id")
    var creator: String? = null

    @SerializedName("room_id")
    var roomId: String? = null

    /**
     * The bean getters above read this switch; while it stays false they return their own parsed
     * values.
     */
    var isCoinGameMessgae = false

    /**
     * 房主抽成
     */
    @SerializedName("owner_fee")
    var ownerFee: String? = null

    @SerializedName("rate_player")
    var playerRate: Double = 0.0

    @SerializedName("is_show_success_force")
    var showSuccessForce: Boolean? = null

    /**
     * 是否显示继续马十
     */
    @SerializedName("is_show_next_game")
    var showNextGame: Boolean? = null


    /**
     * These coin values are read directly, or through the bean getters when isCoinGameMessgae is
     * true.
     */
    @SerializedName("current_coin")
    var current_coin: String? = null

    @SerializedName("add_coin_user_id")
    var add_coin_user_id = ""

    @SerializedName("fee_coin")
    var fee_coin: String? = null

    @SerializedName("add_coin_time")
    var add_coin_time: Long = 0

    @SerializedName("auto_start_ts")
    var auto_start_ts: Long = 0

    @SerializedName("max_auto_start_ts")
    var max_auto_start_ts: Long = 0


    /**
     * Uses the same type == 1 test that the stat maps report as the heartbeat spin pattern.
     */
    fun isHeartBeat(): Boolean {
        return type == 1
    }

    /**
     * 统计上报参数
     */
    fun getStatMap(isCoin: Boolean = false): Map<String, String> {
        // fee_bean goes through its getter, so in coin mode this reports fee_coin, and a null fee
        // becomes the text "null". The currency label follows the isCoin argument, not
        // isCoinGameMessgae.
        return mapOf(
            "torririx_roomId_var" to id.toString(),
            "torririx_hostId_var" to (creator ?: ""),
            "torririx_spinPattern_var" to if (type == 1) "heartbeat" else "normal",
            "torririx_joinGamePrice_var" to fee_bean.toString(),
            "torririx_maxUserNum_var" to max_count.toString(),
            "torririx_currencyType_var" to if (isCoin) "coin" else "bean",
            "torririx_hostJoin_var" to if (isCreatorJoin()) "Y" else "N"
        )
    }

    fun getJoinStatMap(isCoin: Boolean = false): Map<String, String> {
        return mapOf(
            "torririx_roomId_var" to id.toString(),
            "torririx_hostId_var" to (creator ?: ""),
            "torririx_currencyType_var" to if (isCoin) "coin" else "bean",
            "torririx_spinPattern_var" to if (type == 1) "heartbeat" else "normal",
            "torririx_joinGamePrice_var" to fee_bean.toString()
        )
    }

    /**
     * Returns the last kick_users entry only when exactly one player is left unkicked; for
     * example, 5 players and 4 kicks return the 4th kick. Null or empty kicks, or any other count,
     * give null.
     */
    public fun calculateLastKickOutUser(): WheelGamePlayerModel? {
        if (kick_users == null || kick_users!!.isEmpty()) {
            return null
        }
        val playUserCount = play_users?.size ?: 0
        if (kick_users?.size?: 0 == (playUserCount - 1)) {
            return kick_users!![kick_users!!.size - 1]
        }
        return null
    }

    public fun calculateWinner(): WheelGamePlayerModel? {
        // Works on a copy so that play_users is left untouched.
        val checkPlayUserList = ArrayList<WheelGamePlayerModel>()
        if (play_users != null) {
            checkPlayUserList.addAll(play_users!!)
        }
        // Kicks are removed only in that final-round case, so a lone player with no kicks still
        // wins. For example, players A, B, C with kicks [A, B] leave C.
        if (calculateLastKickOutUser() != null) {
            kick_users?.forEach {
                // remove matches on game id and user_id through WheelGamePlayerModel.equals, and
                // drops the first match only.
                checkPlayUserList.remove(it)
            }
        }
        return if (checkPlayUserList.size == 1) {
            checkPlayUserList[0]
        } else {
            null
        }
    }

    /**
     * Both show flags count as true when the JSON leaves them out.
     */
    fun isForceShowSuccess(): Boolean {
        return showSuccessForce ?: true
    }

    fun isShowNextGameToEveryOne(): Boolean {
        return showNextGame ?: true
    }

    /**
     * Status checks: 1 is starting, above 1 is after the start, 5 is ended, 6 is closed and 7 is
     * expired, while 1 to 4 counts as in process. The default -1 fails all of these.
     */
    fun isClosed(): Boolean {
        return status == 6
    }

    fun isEnd(): Boolean {
        return status == 5
    }

    fun expire(): Boolean {
        return status == 7
    }

    fun isValid(): Boolean {
        return id > 0
    }

    /**
     * Matches players by user_id through UserCenterManager.isMe, treating a null id as an empty
     * string.
     */
    fun isIJoin(): Boolean {
        play_users?.forEach {
            if (UserCenterManager.isMe(it.user_id ?: "")) {
                return true
            }
        }
        return false
    }

    fun isMyCreated(): Boolean {
        return UserCenterManager.isMe(creator ?: "")
    }

    fun isStartBeginNow(): Boolean {
        return status == 1
    }

    fun isOverStartBegin(): Boolean {
        return status > 1
    }

    /**
     * Unlike isIJoin, this compares the nested user.id against creator_id, so a null creator
     * matches a player whose user or id is null.
     */
    fun isCreatorJoin(): Boolean {
        play_users?.forEach {
            if (it.user?.id == creator) {
                return true
            }
        }
        return false
    }

    fun isInProcess(): Boolean {
        return status < 5 && status >= 1
    }

    override fun toString(): String {
        // Bean values are read through their getters, so in coin mode the coin amounts are
        // printed.
        return "WheelGameModel(id=$id, type=$type, max_count=$max_count, current_bean=$current_bean, fee_bean=$fee_bean, start_time=$start_time, now=$now, title=$title, countDownTime=$countDownTime, turnTime=$turnTime, add_bean_time=$add_bean_time, toast_time=$toast_time, last_toast_time=$last_toast_time, add_bean_user_id='$add_bean_user_id', status=$status, play_users=$play_users, kick_users=$kick_users, creator=$creator, version=$version)"
    }


}
