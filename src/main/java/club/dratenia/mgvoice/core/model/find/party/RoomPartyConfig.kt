package club.dratenia.mgvoice.core.model.find.party

import app.util.CollectionUtils
import app.util.MapUtils
import app.util3.ServerClock
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.google.gson.annotations.SerializedName

/**
 * Description:申请主题页面配置对象
 */
class RoomPartyConfig {
    @SerializedName("user")
    var user: User? = null

    @SerializedName("room_show_id")
    var roomShowId: String? = null

    @SerializedName("apply_desc")
    var applyDesc: String? = null

    @SerializedName("types")
    var types: List<RoomPartyType>? = null

    @SerializedName("durations")
    var durations: List<Int>? = null

    //是否有群聊
    @SerializedName("is_create_room")
    var isCreateRoom: Boolean? = false

    //等级是否符合
    @SerializedName("is_level_ok")
    var isLevelOk: Boolean? = false

    //等级
    @SerializedName("level")
    var level: Int? = 0

    //允許選取的最小開始時間
    @SerializedName("min_start_time")
    var minStartTime: Long? = 0


    //允許選取的最大開始時間
    @SerializedName("max_start_time")
    var maxStartTime: Long? = 0

    //是否免费 默认（否）
    @SerializedName("is_free")
    var isFree: Boolean? = false


    /**
     * maxStartTime is a seconds offset added to the server clock. For example, 86400 gives
     * elapsedMillis + 86,400,000. Null, zero or a negative value returns -1, meaning no upper
     * bound.
     */
    fun maxStartTimestamp(): Long {
        val maxTime: Long = maxStartTime ?: 0

        if (maxTime > 0) {
            val stc = ServerClock.getInstance().elapsedMillis
            return stc + ((maxStartTime ?: minTimeDuration) * 1000)
        } else {
            // 用户手动选择只要选择开始时间，不管大小
            return -1
        }
    }

    /**
     * Same rule for the lower bound: 3600 gives elapsedMillis + 3,600,000. Otherwise the result is
     * -1.
     */
    fun minStartTimestamp(): Long {
        val minTime = minStartTime ?: 0

        if (minTime > 0) {
            val stc = ServerClock.getInstance().elapsedMillis

            return stc + ((minStartTime ?: 0) * 1000)
        } else {
            // 用户手动选择只要选择开始时间，不管大小
            return -1
        }
    }

    /**
     * Order matters: a missing room is reported before a level limit. Only an explicit false fails
     * a check, so null counts as success.
     */
    fun stat(from: String) {
        val opResult: String
        if (this.isCreateRoom == false) {
            opResult = "noRoom"
        } else if (this.isLevelOk == false) {
            opResult = "levelLimit"
        } else {
            opResult = "success"
        }

        val infoMap = MapUtils.toHashMap(
                Pair("torririx_entrancePosition_var", from),
                Pair("torririx_operateResult_var", opResult)
        )
        SalamStatManager.getInstance().statEvent("torririx_applySubjectActivityEnterClick", infoMap)
    }

    companion object {
        //一天
        private const val minTimeDuration = 1 * 24 * 60 * 60L

        /**
         * Shares the event name with stat, told apart by the "punish" result.
         */
        fun statPunish(from: String) {
            val infoMap = MapUtils.toHashMap(
                    Pair("torririx_entrancePosition_var", from),
                    Pair("torririx_operateResult_var", "punish")
            )
            SalamStatManager.getInstance().statEvent("torririx_applySubjectActivityEnterClick", infoMap)
        }

        /**
         * A fixed config whose only set field is types: a custom entry first, then one sample
         * type.
         */
        fun mock(): RoomPartyConfig {
            return RoomPartyConfig().apply {

                types = CollectionUtils.asList(
                        RoomPartyType().apply {
                            isUserCreate = true
                        },
                        RoomPartyType().apply {
                            id = "111"
                            color = "#00ff00"
                            key = "123456"
                            text = "2313123"
                            url = "https://oss.example/static/3JJRMTTHOM70WTI0.png?x-oss-process=image/format,webp"
                        }
                )
            }
        }
    }
}
