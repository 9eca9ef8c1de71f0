/*
 * Holds client configuration parsed by Gson, where @SerializedName maps JSON keys to differently
 * named properties and the rest use their own names. Most fields are nullable, so callers fall
 * back when a key is absent, as the helpers below do for the report interval and the biometric
 * check.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.config.GiftBanner
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigModel(
    @SerializedName("youme_region_id")
    val youmeRegionId: Int? = 0,
    val server_ms: Long = 0L,
    val signup_slogan: SignContent? = null,
    val group: String? = null,
    val domain: String? = null,
    val cp_week: String? = null,
    val client_resource_list: List<String>? = null,
    @SerializedName("group_features")
    val experimentsInfo: ExperimentModel? = null,
    @SerializedName("in_room_flush_duration")
    var inRoomFlushDuration: Int? = 10,
    var fb_extra: List<String>? = null,
    var gg_extra: List<String>? = null,
    @SerializedName("first_recharge_expired_duration")
    var firstRechargeExpiredDuration: Long? = 24 * 3600L,
    //过滤声音房消息类型
    @SerializedName("filter_voiceroom_msg_types")
    var filter_voiceroom_msg_types: List<Int>? = null,
    //周年活动礼物横幅
    @SerializedName("anniversary_gift_banner")
    var anniversaryGiftBanner: GiftBanner?,

    //客户端oom动态上传crash开关
    @SerializedName("is_oom_crash_upload")
    var isOomCrashUpload: Boolean?,

    //1v1在线上报间隔（秒）
    @SerializedName("1v1_online_report_internal")
    var ovo_online_report_interval: Int? = null,

    // 认证配置，10000 表示需要生物认证
    @SerializedName("auth_code_config")
    var auth_code_config: Int? = null,
    //是否命中审核
    @SerializedName("is_hit_review")
    var isHitReview: Boolean?,

    //勋章排行榜开关
    @SerializedName("medal_rank_open")
    var medalRankSwitch: Int = 0,
    //声音连击开关
    @SerializedName("combo_sound_play")
    var comboSoundSwitch: Int = 0,
) {
    /**
     * Converts the configured seconds to milliseconds, using 60 seconds when unset: 30 gives
     * 30000, and null gives 60000.
     */
    fun getOvoOnlineReportInterval(): Long {
        // Multiplying by 1000L makes the product Long, so large second counts cannot overflow Int.
        return ((ovo_online_report_interval ?: 60) * 1000L)
    }

    /**
     * Reads server_ms on every access.
     */
    val serverTsMillis: Long
        get() = server_ms

    /**
     * True only for exactly 10000, and null maps to 0, so it is false.
     */
    fun needBioAuth(): Boolean {
        return (auth_code_config ?: 0) == 10000
    }
}
