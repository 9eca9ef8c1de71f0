/*
 * Holds server config for the first-recharge popup and decides whether and when it may show. Both
 * decisions read one per-user key-value store keyed by the user id, which holds the last show
 * date, a daily count and per-room counts. getFirstShowDelayInMs turns the last show time into a
 * wait. needShowRechargeDialog checks the current style group's flag, then the daily cap and the
 * room cap.
 */
package club.dratenia.mgvoice.core.firstrecharge

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FirstRechargeStaticBanner
import club.dratenia.mgvoice.core.model.FirstRechargeType
import storage.KeyValueStore
import app.chat.view.isSameDay

@Keep
class FirstRechargeData(
    @SerializedName("first_recharge_pop_seconds_interval")
    var rechargePopupInterval: Long? = 1L,
    @SerializedName("first_recharge_pop_max_times_per_day")
    var showRechargeDialogCountOneDay: Int? = 5,
    @SerializedName("first_recharge_pop_max_continue_times")
    var showRechargeDialogContinueTimes: Int? = 1,
    @SerializedName("firstPayPopupStyle")
    var firstPayPopupStyle: String? = "firstPayPopup_flash",
    @SerializedName("first_recharge_pop_seconds_ctrl")
    var firstPopDelayTime: Long? = 6 * 60L,// 6分钟
    @SerializedName("first_recharge_rule_url")
    var firstRechargeRule: String?,
    //充值弹窗的角标
    @SerializedName("first_recharge_off_pic")
    var firstRechargeOffPic: String?,
    //IM列表首充图标
    @SerializedName("im_first_recharge_off_pic")
    var firstRechargeIMPic: String?,
    //房间内礼物栏图标
    @SerializedName("room_first_recharge_off_pic")
    var firstRechargeRoomPic: String? = "",
    //房间内礼物面板图标
    @SerializedName("gift_panel_first_recharge_pic")
    var firstRechargeGiftPanelPic: String?,
    @SerializedName("gift_panel_first_recharge_pic_v2")
    var firstRechargeGiftPanelPicV2: String?,
    //我的个人中心页面图标
    @SerializedName("homepage_first_recharge_pic")
    var firstRechargeMePic: String?,
    @SerializedName("first_recharge_static_banner")
    var firstRechargeStaticBanner: FirstRechargeStaticBanner?,
    @SerializedName("firstPayPopup_flash")
    var timeLimitConfig: GroupConfig?,
    @SerializedName("firstPayPopup_discount")
    var discountConfig: GroupConfig?,
) {
    /**
     * Converts the seconds setting to ms, with null read as 10 s; the default 360 gives 360000 ms.
     */
    fun firstTimeInMs(): Long = (firstPopDelayTime ?: 10L) * 1000

    /**
     * Returns the flash group only when the style matches the time-limit type; any other or null
     * style gets the discount group.
     */
    val currentGroupConfig: GroupConfig? get() {
        if (firstPayPopupStyle == FirstRechargeType.TimeLimit.type) {
            return timeLimitConfig
        }
        return discountConfig
    }

    companion object {
        const val TAG = "first_recharge_dialog"

        /**
         * 24*60*60*1000 = 86400000 ms, one day.
         */
        @JvmField
        var DEFAULT_COUNT_DOWN = 24 * 60 * 60 * 1000L
    }

    /**
     * Never returns less than firstTimeInMs(). With a 1 s interval and a 360 s first delay, a show
     * 0.5 s ago gives 500 ms, which is raised to 360000.
     */
    fun getFirstShowDelayInMs(): Long {
        var lastShowTime =
            KeyValueStore.getInstance("_first_recharge__" + UserCenterManager.getId()).getLong(
                -1L, "key_first_recharge_pop_date"
            )
        // A stored time from another day counts as no show today, so the first delay applies.
        if (isSameDay(lastShowTime).not()) {
            lastShowTime = 0L
        }
        if (lastShowTime == 0L) {
            return firstTimeInMs()
        }
        val duration = System.currentTimeMillis() - lastShowTime
        val delayMs = showIntervalInMs() - duration
        if (delayMs < firstTimeInMs()) {
            return firstTimeInMs()
        }

        return delayMs
    }

    fun needShowRechargeDialog(roomId: String): Boolean {
        val group = currentGroupConfig
        if (true == group?.isFirstRecharge) {
            val spStore =  KeyValueStore.getInstance("_first_recharge__" + UserCenterManager.getId())
            if (isSameDay(
                    spStore.getLong(
                        -1L, "key_first_recharge_pop_date"
                    )
                ).not()
            ) {
                // Clearing the whole store on a new day resets the daily and per-room counts to
                // zero before they are read.
                spStore.preferences.edit().clear().apply()
            }
            val showCount = spStore.getInt(0, "key_first_recharge_pop_count")
            // This is the daily cap across all rooms; a null limit allows one show.
            if (showCount < (showRechargeDialogCountOneDay ?: 1)) {
                // The per-room count is stored under the room id itself as the key.
                val todayShowCount = spStore.getInt(0, roomId)
                if (todayShowCount < (showRechargeDialogContinueTimes ?: 1)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Sets the minimum gap between shows, converted from seconds to ms, with null read as 10 s.
     */
    fun showIntervalInMs(): Long = (rechargePopupInterval ?: 10L) * 1000
}
