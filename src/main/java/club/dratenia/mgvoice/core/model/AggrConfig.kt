/*
 * Holds one configuration payload that Gson fills by the SerializedName keys, grouping sign-in,
 * room entry, bonus, recommended rooms and users, invite, first-recharge, recall deeplink, guide
 * video and start-page settings into one mutable data class. Only isAutoEnterRoom adds logic,
 * turning the nested room entry into one yes or no.
 */
package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.firstrecharge.FirstRechargeData
import club.dratenia.mgvoice.core.model.nordanix.GuideVideo
import com.google.gson.annotations.SerializedName

data class AggrConfig(
    @SerializedName("sign")
    var signConfig: SignConfig?,
    @SerializedName("auto_enter_room")
    var autoEnterRoom: AutoEnterRoom?,
    @SerializedName("auto_change_country")
    var autoChangeNation: AutoChangeNation?,
    @SerializedName("bonus_list")
    var bonusList: List<NewComerParkModel>?,
    @SerializedName("recommend_room_list")
    var recommendRoomList: List<BaseRoomBean>?,
    @SerializedName("show_recharge_hint")
    var showRechargeHint: Boolean = false, // true 显示充值引导
    @SerializedName("recommend_room")
    var recomRoom: String? = null,
    @SerializedName("recommend_user_list")
    var recommendUserList: List<User>?,
    @SerializedName("user_invite")
    var userInvite: UserInvite?,
    @SerializedName("interest_person_query_interval")
    var interestedConfigTime: Long = 60, // 关注列表拉取时间间隔
    @SerializedName("first_recharge_data")
    var firstRechargeData: FirstRechargeData?,
    @SerializedName("jump_frontend_page")
    var recallDeeplink: String?,
    @SerializedName("guide_video")
    var guideVideo: GuideVideo? = null,
    @SerializedName("start_page")
    var tab: String?,
    @SerializedName("is_today_sign")
    var isTodaySign: Boolean = false
) {
    /**
     * True only when autoEnterRoom and its roomId are both present and roomId is non-empty. A null
     * at either level ends the ?. chain as null, and null == true is false, so a missing entry and
     * an empty roomId both give false.
     */
    fun isAutoEnterRoom(): Boolean {
        return autoEnterRoom?.roomId?.isNotEmpty() == true
    }
}
