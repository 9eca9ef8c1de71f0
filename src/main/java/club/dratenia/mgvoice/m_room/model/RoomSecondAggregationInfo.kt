/*
 * Holds the room's extra data read from JSON by Gson, such as achievements, PK state, activity
 * tips, greetings, family info and the floating activity icon. The JSON key for each field comes
 * from its @SerializedName, or from the field name where there is none. The methods read or change
 * that state in place: clearRoomPK and onDestroy work on the shared roomPK, getRandomUserGreet
 * picks from userGreetings, and updateGoldenEggsInfo swaps the floating icon.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.AchievementInfo
import club.dratenia.mgvoice.core.model.ActivityCenterH5ActivityInfo
import club.dratenia.mgvoice.core.model.MultiLang
import club.dratenia.mgvoice.core.model.PKCreateInfo
import club.dratenia.mgvoice.core.model.RedPacketInfo
import club.dratenia.mgvoice.core.model.RoomActivityTip
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.core.model.find.ExtraActivityBeans
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalModel
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallModel
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import kotlin.random.Random

@Keep
class RoomSecondAggregationInfo {

    @SerializedName("achievement_info")
    var achievementInfo: AchievementInfo? = null

    @SerializedName("draw_wheel_info")
    var drawWheelInfo: AchievementInfo? = null

    /**
     * Nullable, so a missing key stays null and cannot be mistaken for a threshold of zero
     * seconds.
     */
    @SerializedName("floating_hiding_threshold_seconds")
    var floatingHidingThresholdSeconds: Long? = null

    /*用户专属页面问候语*/
    @SerializedName("one_button_greetings")
    var userGreetings: List<MultiLang>? = null

    /**
     * 正在游戏的游戏主题
     */
    @SerializedName("game_topic")
    var gameTopic: GameRoomInfoModel? = null

    @SerializedName("room_pk")
    var roomPK: RoomPK? = null

    @SerializedName("activity_tips")
    var roomActivityTips: MutableList<RoomActivityTip>? = null

    /**
     * room guide list
     */
    @SerializedName("room_guide_config")
    var roomGuideConfig: List<RoomGuideConfig>? = null

    /**
     * lucky bag
     */
    @SerializedName("lucky_bag_info")
    var redPacketInfo: RedPacketInfo? = null

    /**
     * The class has a no-arg constructor, so when this key is missing the initializer leaves it
     * false.
     */
    @SerializedName("can_inroom_shutup")
    var canShutUpInRoom: Boolean = false

    @SerializedName("is_show_latest")
    var isShowLatestRoom: Boolean = false

    /**
     * 房间浮标
     */
    @SerializedName("golden_eggs_info")
    var goldenEggsInfo: ActivityCenterH5ActivityInfo? = null

    // 执行清除操作，需要判定id是否相同，相同才清除
    fun clearRoomPK(pk: RoomPK) {
        // Comparing with == true means a null current PK and a different PK both leave roomPK
        // unchanged; only a matching PK is cleared.
        if (roomPK?.isSamePK(pk) == true) {
            roomPK = null
        }
    }

    fun getRandomUserGreet(): String {
        // A null list and an empty list are handled the same way and both return the default
        // greeting.
        val greetings = userGreetings ?: emptyList()
        return if (greetings.isEmpty()) {
            ResourceHelper.getString(R.string.user_greeting_default)
        } else {
            // nextInt(size) picks an index from 0 to size-1, so with 3 greetings it returns index
            // 0, 1 or 2.
            greetings[Random.nextInt(greetings.size)].getContent()
        }
    }

    /**
     * 右部活动
     */
    @SerializedName("right_ad_sort")
    var rightAdSort: Map<String, Int>? = null

    // 话题
    @SerializedName("topic_info")
    var topicAll: RoomTopicAll? = null

    @SerializedName("romantic_times_info")
    var romanticBoxInfo: RomanticBoxModel? = null

    @SerializedName("burst_crystal_info")
    var mBurstCrystalInfo: BurstcrystalModel? = null

    @SerializedName("family_info")
    var mFamilyInfo: FamilyRecallModel.FamilyMemberModel? = null

    /**
     * Returns false when no family info was delivered.
     */
    fun isFamilyOwner(): Boolean = mFamilyInfo?.isCreator ?: false

    @SerializedName("pk_create_info")
    var pkCreateInfo: PKCreateInfo? = null

    /**
     * This field has no camel-case name, so the Kotlin name matches the JSON key; the wish list
     * field below has no annotation and is matched by its own name.
     */
    @SerializedName("party_info")
    var party_info: ExtraActivityBeans? = null

    // 心愿单
    var wish_list_info: WishDataBean? = null

    fun onDestroy() {
        // Only the PK is invalidated; every other field keeps its value.
        roomPK?.invalid()
    }

    /*更新房间通用浮标*/
    fun updateGoldenEggsInfo(data: ActivityCenterH5ActivityInfo) {
        // Replaces the whole object and does not merge it with the old one.
        goldenEggsInfo = data
    }

}
