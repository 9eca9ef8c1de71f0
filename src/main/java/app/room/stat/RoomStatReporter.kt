/*
 * Builds analytics maps for room clicks, entries, stay time and mic time, and sends them through
 * SalamStatManager. Session state lives in the object's fields. Callers set the start times from
 * SystemClock.uptimeMillis, along with micState, currentRoomId and roomSource, and reportEnterRoom
 * stores the role. leaveRoom reads all of these to send the stay and mic durations, then clears
 * the stored keys and restarts the heartbeat.
 */
package app.room.stat

import android.os.SystemClock
import android.text.TextUtils
import app.common.MapUtils
import app.common.RoomCache
import app.common.context.DateFormatter
import app.game.h5.StoreStatParams
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import storage.KeyValueStore

/**
 * 房间事件统计管理类（SA 上报）
 */
object RoomStatReporter {
    /** 0:下麦  1:上麦 2:等待上麦 4:等待下麦**/
    var micState = 0
    /**
     * leaveRoom reads this to choose the restarted heartbeat's event.
     */
    var isOnMic: Boolean = false
    var currentRoomId: String = ""
    var currentHostId: String = ""
    var roomRole: String = ""
    var upMicStartTime = 0L //上麦开始时间
    var closeMicStartTime = 0L //闭麦开始时间
    var enterRoomStartTime = 0L// 进房时间戳（毫秒）
    var roomSource: String = "unkown" //房间来源,默认unkown
    var lastEnterSource: String = ""
    /**
     * Holds the room keys that clearSpKeys removes when leaving.
     */
    val spUtils = KeyValueStore.getInstance("_room_")


    /**
     * 点击房间内各按钮事件
     */
    fun reportClickInRoom(type: String, roomId: String, hostId: String?) {
        // A null or empty host falls back to the host cached for the room, then to "-1".
        val finalHostId = if (hostId.isNullOrEmpty()) {
            RoomCache.getRoom(roomId).takeIf { !it.isNullOrEmpty() } ?: "-1"
        } else {
            hostId
        }
        val object1 = MapUtils.createMap("torririx_clickType_var", type)
        object1["torririx_hostId_var"] = finalHostId
        object1["torririx_roomId_var"] = roomId
        SalamStatManager.getInstance().statEvent("torririx_clickInRoom", object1)
    }

    /**
     * The user closed the loading dialog before the room opened: a room click of type
     * "cancelEnterRoom".
     */
    fun cancelEnterRoom(roomId: String, hostId: String?) = reportClickInRoom("cancelEnterRoom", roomId, hostId)

    /**
     * 用户在房间内的停留时长
     */
    private fun reportEnterRoomDuration(roomId: String, hostId: String, role: String) {
        // A Long divided by a Double gives seconds with fractions, so 2500 ms gives 2.5. A zero
        // start means no entry was recorded.
        val duration = (SystemClock.uptimeMillis() - enterRoomStartTime) / 1000.toDouble()
        //如果进房没有超过1s，则不上报
        if (enterRoomStartTime <= 0L || duration < 1f) {
            return
        }
        val params = LinkedHashMap<String, Any>()
        putCommonParams(params, roomId, hostId, role, duration)
        SalamStatManager.getInstance().statEvent("torririx_enterRoomDuration", params)
    }

    /**
     * 进房上报
     */
    fun reportEnterRoom(
        room: FullRoomBean,
        roomInfo: UserInRoomInfo,
        roomRole: String,
        index:Int,
        roomPos:String,
        roomDetail: FullRoomBean, // 房间详情信息
        hasInterestU: Boolean, // 是否显示兴趣标签
        isGameRoom: Boolean, // 是否为游戏房间
        isFirstEnter: Boolean // 是否为首次进入房间
    ) {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["torririx_roomId_var"] = room.id
        params["torririx_hostId_var"] = room.creator_id

        val user = UserCenterManager.getUser()
        val hasVehicle = user?.vehicle?.isValid == true
        params["torririx_hasVehicle_var"] = if (hasVehicle) "Y" else "N"
        params["torririx_roomPos_var"] = resolveRoomPos(roomPos, room.creator_id)
        params["torririx_hasInterestU_var"] = if (hasInterestU) "Y" else "N"
        params["torririx_roomRank_var"] = index.toString()
        params["torririx_countryName_var"] = if (room.country.isNullOrEmpty()) "unknown" else room.country
        params["torririx_isGameRoom_var"] = if (isGameRoom) "Y" else "N"
        params["torririx_distributeLevel_var"] = roomDetail.report_info?.distribute_level ?: "-1"
        params["torririx_isLock_var"] = StoreStatParams.boolToYesNo(roomDetail.isRoomLocked())
        params["torririx_isMyRoom_var"] = StoreStatParams.boolToYesNo(
            TextUtils.equals(room.creator_id, UserCenterManager.getId())
        )

        // The same map goes under a separate event name for a first entry.
        if (isFirstEnter) {
            SalamStatManager.getInstance().statEvent("torririx_firstEnterRoom2", params)
        } else {
            SalamStatManager.getInstance().statEvent("torririx_enterRoom", params)
        }
        // this targets the field because a parameter shadows its name. A null role keeps the
        // earlier role, which leaveRoom later reports.
        roomInfo.role?.let{
            this.roomRole = it
        }
    }


    // 通用构造参数函数
    private fun putCommonParams(
        params: LinkedHashMap<String, Any>,
        roomId: String,
        hostId: String,
        role: String,
        value: Double
    ) {
        // Any role other than owner, admin or member counts as visitor.
        var identity_var ="visitor"
        when(role){
            "owner"->{
                identity_var ="host"
            }
            "admin"->{
                identity_var ="manager"
            }
            "member"->{
                identity_var ="member"
            }
        }
        params["torririx_roomId_var"] = roomId
        params["torririx_hostId_var"] = hostId
        // The room position comes from the stored roomSource and currentHostId, not from the
        // hostId argument.
        params["torririx_roomPos_var"] = resolveRoomPos(roomSource, currentHostId)
        params["torririx_identity_var"] = identity_var
        params["torririx_value"] = value
        // The current time, in seconds, formatted with the given pattern.
        params["torririx_singleIdentify_var"] = DateFormatter.format(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 上下麦时长
     */
    fun reportMicDurations(
        roomId: String,
        hostId: String,
        role: String,
        onMic: Boolean,
        newMicState: Int = 0,
        // true:从1到0，麦上状态下降  false:从0到1
        isDown: Boolean = false
    ) {
        val onUpMic: Int
        // micState becomes 0 when going down and 1 when going up. The returned code depends only
        // on the old state: 4 gives 6, 2 gives 2, anything else gives 0.
        onUpMic = if (isDown) {
            val ous = when {
                micState == 4 -> { // 等待下麦
                    micState = 0
                    6
                }
                micState == 2 -> { // 等待上麦
                    micState = 0
                    2
                }
                else -> { // 其余下麦
                    micState = 0
                    0
                }
            }
            ous
        } else {
            val ous = when {
                micState == 4 -> { // 等待下麦
                    micState = 1
                    6
                }
                micState == 2 -> { // 等待上麦
                    micState = 1
                    2
                }
                else -> { // 其余上麦
                    micState = 1
                    0
                }
            }
            ous
        }
        // Code 6 sets bits 4 and 2, so leaving the wait-down state reports both durations, while
        // code 2 reports only mic-up time. For example, a closeMicStartTime 3000 ms ago gives 3.0,
        // which is above 1, so it is reported and reset.
        if ((onUpMic and 4) == 4) {
            if (closeMicStartTime != 0L) {
                val closeMicDuration =
                    (SystemClock.uptimeMillis() - closeMicStartTime).toDouble() / 1000
                // A closed-mic span of one second or less is not sent and keeps its start time.
                if (closeMicDuration > 1) {
                    val params = LinkedHashMap<String, Any>()
                    putCommonParams(params, roomId, hostId, role, closeMicDuration)
                    SalamStatManager.getInstance().statEvent("torririx_closeMicDuration", params)
                    closeMicStartTime = 0L
                }
            }
        }
        if ((onUpMic and 2) == 2) {
            // Mic-up time is sent at any length. A zero start means no span is open.
            if (upMicStartTime != 0L) {
                val upMicDuration = (SystemClock.uptimeMillis() - upMicStartTime).toDouble() / 1000
                val params = LinkedHashMap<String, Any>()
                putCommonParams(params, roomId, hostId, role, upMicDuration)
                SalamStatManager.getInstance().statEvent("torririx_upMicDuration", params)
                upMicStartTime = 0L
            }
        }
    }

    // 离开房间上报：torririx_hostId_var为房主ID
    fun leaveRoom(hostId: String, restartHeartbeat: Boolean) {
        // Stay time goes first, then mic time forced down, which resets micState to 0.
        reportEnterRoomDuration(currentRoomId, hostId, roomRole)
        reportMicDurations(currentRoomId, hostId, roomRole, isOnMic, isDown = true)
        clearSpKeys(spUtils)
        // Stop comes first because start launches no new loop while one exists. isOnMic picks
        // on_mike or in_room.
        MicHeartBeatController.stop()
        if (restartHeartbeat) {
            MicHeartBeatController.start(currentRoomId, UserCenterManager.getId(), isOnMic)
        }
    }



    /**
     * 清除房间相关的 SP Key
     */
    fun clearSpKeys(spUtils: KeyValueStore) {
        spUtils.remove("key_involvement_start_time")
        spUtils.remove("key_is_on_mic")
        spUtils.remove("key_involvement_role")
        spUtils.remove("key_last_room_id")
        spUtils.remove("key_creator_id")
    }

    /**
     * Maps position codes to names: "5" gives push, and null gives unknown. tag_room_list gives
     * the creator id, or unknown when that is null. Other values pass through unchanged.
     */
    private fun resolveRoomPos(roomPos: String?, creatorId: String?): String {
        return when (roomPos) {
            "5" -> "push"
            "9" -> "share"
            "tag_room_list" -> creatorId ?: "unknown"
            "18" -> "innerWeb"
            else -> roomPos ?: "unknown"
        }
    }
}
