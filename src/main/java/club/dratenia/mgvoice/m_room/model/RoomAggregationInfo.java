/*
 * Holds the room-entry payload that Gson fills from one JSON object: room data, the current user's
 * role, mic seats, timers, wheels, configs and connection settings. Helper methods read these
 * fields with null fallbacks, turn timer seconds into milliseconds and pick hint texts, falling
 * back to string resources. updateMicInfo is the one method that changes state. It posts the
 * current user's mic status on EventBus, then replaces or merges the seat list in place.
 * getRightWheelModel picks which wheel to show and marks a coin wheel before returning it.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.AutoUseMic;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.core.model.WeekRankInfo;
import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomGameInfo;
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import app.common.resource.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import app.image.StringFormatter;

import eventbus.EventBus;

@Keep
public class RoomAggregationInfo {

    @SerializedName("room_info")
    public FullRoomBean roomInfo;

    @SerializedName("creator_info")
    public User creatorInfo;

    @SerializedName("my_info")
    public UserInRoomInfo userInRoomInfo;

    @SerializedName("hint_gift")
    public ArrayList<Long> giftGuideList;

    @SerializedName("hour_rank_info")
    public HourRankInfo hourRankInfo;

    //排行榜数据
    @SerializedName("week_rank_info")
    public List<WeekRankInfo> rankList;

    //麦位信息
    @SerializedName("mike_info")
    public List<RoomMicBean> micInfo;

    //背景图信息
    @SerializedName("mike_bg")
    public MikeBg mikeBg;

    @SerializedName("mike_timer")
    public MikeTimer mikeTimer;

    @SerializedName("room_free_gift")
    public RoomFreeGift roomFreeGift;

    @SerializedName("boss_seat")
    public BossSeatModel bossSeat;

    /**
     * Gson builds this object through its no-arg constructor, so initial values such as 60 here
     * stay in place when the key is absent from the JSON.
     */
    @SerializedName("version")
    public long exit_time = 60;

    @SerializedName("quit_tips")
    public String exit_tips = "";

    @SerializedName("game_info")
    public RoomGameInfo gameInfo;

    @SerializedName("report_config")
    public ReportConfigBean reportConfig;

    /**
     * A boxed Boolean becomes null when the JSON carries an explicit null, so callers that unbox
     * it need a null check.
     */
    @SerializedName("is_hide")
    public Boolean isHide = false;

    @SerializedName("is_game_topic_room")
    public Boolean is_game_topic_room = false;

    @SerializedName("is_can_send_gift_self")
    public boolean isCanSendGiftSelf = false;

    @SerializedName("summary_info")
    public SummaryInfoBean summaryInfo;

    @SerializedName("is_first_enter")
    public boolean isFirstEnter;

    @SerializedName("lucky_wheel_info")
    public WheelGameModel luckyWheel;

    @SerializedName("game_wheel_info")
    public WheelGameModel coinWheel;

    //用户自动上麦信息
    @SerializedName("auto_up_mike")
    public AutoUseMic autoUseMic;

    @SerializedName("image_level")
    public int sendImageLevel;

    @SerializedName("close_gift_effect_coin")
    public int closeGiftEffectCoin;

    //官方公告
    @SerializedName("official_ann")
    public String officialAnnouncement;

    @SerializedName("offline_interval")
    public int offlineInterval;

    @SerializedName("sdk_config")
    public SdkConfig sdkConfig;

    @SerializedName("playing_game_info")
    public H5GameModel playingGameInfo;

    @SerializedName("lucky_gift_coin_rain")
    public LuckyGiftConfig returnCoinsConfig;

    //socket nodes
    @SerializedName("access_node")
    public String webSocketNode;

    //socket config
    @SerializedName("access_info")
    public NodeInfoBean webSocketNodeInfo;

    //房间顶部联系我们
    @SerializedName("room_support_info")
    public RoomSupportInfo roomSupportInfo;

    //房间关麦配置
    @SerializedName("close_pop_config")
    public ClosePopConfig closePopConfig;

    @SerializedName("roshambo_pk_info")
    public RoshamboPkInfo roshamboPkInfo;

    /**
     * False when my_info was not sent; the role check itself is in UserInRoomInfo.
     */
    public boolean isOwner() {
        return userInRoomInfo != null && userInRoomInfo.isOwner();
    }

    /**
     * Stops at the first non-null seat whose isOpen is true. A null list, an empty list or only
     * null entries give false.
     */
    public Boolean hasOpenMic() {
        if (micInfo == null) {
            return false;
        }
        for (int i = 0; i < micInfo.size(); i++) {
            RoomMicBean micBean = micInfo.get(i);
            if (micBean != null && (micBean.isOpen())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two steps: announce the current user's mic state, then merge the seat list. A null
     * argument posts no event and leaves micInfo null through the replacement branch.
     */
    public void updateMicInfo(List<RoomMicBean> newMicBeans) {
        // 跟local比较，没有麦即关闭
        boolean hasSelfUpMic = false;
        if (null != newMicBeans) {
            for (RoomMicBean roomMicBean : newMicBeans) {
                if (roomMicBean != null && roomMicBean.user != null && UserCenterManager.isMe(roomMicBean.user.id)) {
                    hasSelfUpMic = true;
                    // The event carries 1 for an open mic and 2 for a closed one.
                    int mic_status = roomMicBean.is_closed ? 2 : 1; // 1:open, 2:close mic
                    // A seat that holds the current user posts one event, so the same user on two
                    // seats would post two events.
                    EventBus.INSTANCE.post("mic_operate_event_tag", new RoomBottomView.UidPair(roomMicBean.user.id, mic_status));
                }
            }
            if (!hasSelfUpMic) {
                // Status 0 tells listeners that the current user holds no seat in the new list.
                EventBus.INSTANCE.post("mic_operate_event_tag", new RoomBottomView.UidPair(UserCenterManager.getId(), 0));
            }
        }

        // Example: 8 local seats and 9 new ones means the new list replaces the old one. From then
        // on that list instance is the one later merges write into.
        if (null == this.micInfo || null == newMicBeans || this.micInfo.size() != newMicBeans.size()) {
            this.micInfo = newMicBeans;
        } else {
            // With equal sizes, entries are merged by index. A null local entry counts as an
            // empty seat.
            for (int index = 0; index < this.micInfo.size(); ++index) {
                RoomMicBean newMicBean = newMicBeans.get(index);
                RoomMicBean localMicBean = this.micInfo.get(index);

                // Example: seat 3 is empty locally and the new data puts the current user there.
                // The bean is then marked so the up-mic animation plays only on this local
                // transition.
                if ((localMicBean == null || localMicBean.user == null) && newMicBean != null && newMicBean.user != null && UserCenterManager.isMe(newMicBean.user.id)) {
                    newMicBean.needShowUpMicAnimInLocal = true;
                }

                // A null new entry or a null local entry always overwrites. Otherwise the local
                // entry stays unless isMicInfoLatest accepts the new one, so a flag set above on a
                // rejected bean is dropped.
                if (newMicBean == null || localMicBean == null || newMicBean.isMicInfoLatest(localMicBean)) {
                    // Writes into the existing list with set, so micInfo must be a list that
                    // supports set when sizes match.
                    this.micInfo.set(index, newMicBean);
                }
            }
        }
    }

    /**
     * Returns -1 when there is no game info, which is distinct from a real free count of 0.
     */
    public int luckyDrawFreeCount() {
        if (gameInfo == null) {
            return -1;
        }

        return gameInfo.getLuckyDrawFreeCount();
    }

    /**
     * Does nothing when gameInfo is null, so the update is lost until game info arrives.
     */
    public void updateLuckyDrawFreeCount(int count) {
        if (gameInfo == null) {
            return;
        }

        gameInfo.updateLuckyDrawFreeCount(count);
    }


    @Keep
    public static class MikeBg {
        public String lock;
        public String open;
    }

    /**
     * Times are in seconds; the getAuto*MikeTimeMillis methods scale them to milliseconds.
     */
    @Keep
    public static class MikeTimer {
        @SerializedName("auto_close_mike_time")
        public long auto_close_mike_time;

        @SerializedName("auto_down_mike_time")
        public long auto_down_mike_time;

        public String close_mike_content;
        public String down_mike_content;

    }

    @Keep
    public static class ReportConfigBean {
        @SerializedName("need_report")
        public boolean needReport;

        /**
         * Stays 0 when the server omits the interval.
         */
        @SerializedName("interval")
        public int intervalSeconds = 0;
    }

    @Keep
    public static class SdkConfig {
        public String token;
        public long timestamp;
    }

    @Keep
    public static class LuckyGiftConfig {
        /**
         * Keeps 10 unless the payload supplies open_time.
         */
        @SerializedName("open_time")
        public int openTime = 10;

        @SerializedName("url")
        public GiftMessageBean.MultiUrl multiUrl;
    }

    @Keep
    public static class RoshamboPkInfo {

        @SerializedName("room_active_pk_count")
        public int roshamboActivePkCount;

    }

    @Keep
    public static class RoomSupportInfo {
        public boolean status = false;
        public String deeplink;
    }

    /**
     * Uses the bundled warning string when the timer block is missing or its close text is empty.
     */
    public String getAutoCloseMikeHint() {
        if (null == mikeTimer) {
            return ResourceHelper.getString2(R.string.auto_close_mic_warn_text);
        }
        if (StringFormatter.isEmpty(mikeTimer.close_mike_content)) {
            return ResourceHelper.getString2(R.string.auto_close_mic_warn_text);
        }
        return mikeTimer.close_mike_content;
    }

    /**
     * Multiplies by 1000L so the product is computed as a long, e.g. 90 seconds gives 90000. With
     * no timer block it returns 0.
     */
    public long getAutoCloseMikeTimeMillis() {
        if (null == mikeTimer) {
            return 0;
        }
        return mikeTimer.auto_close_mike_time * 1000L;
    }

    /**
     * Same fallback rule as the close hint, applied to the down-mic text.
     */
    public String getAutoDownMikeHint() {
        if (null == mikeTimer) {
            return ResourceHelper.getString2(R.string.auto_down_mic_warn_text);
        }
        if (StringFormatter.isEmpty(mikeTimer.down_mike_content)) {
            return ResourceHelper.getString2(R.string.auto_down_mic_warn_text);
        }
        return mikeTimer.down_mike_content;
    }

    public long getAutoDownMikeTimeMillis() {
        if (null == mikeTimer) {
            return 0;
        }
        return mikeTimer.auto_down_mike_time * 1000L;
    }

    /**
     * When both wheels are valid the lucky wheel wins. When neither is valid it returns null.
     */
    public WheelGameModel getRightWheelModel() {
        if (isLuckWheel()) {
            // 幸运摩天轮
            return luckyWheel;
        } else if (isCoinWheel()) {
            // Sets the flag on the shared coinWheel object on every call, so every holder of it
            // sees the change.
            coinWheel.setCoinGameMessgae(true);
            return coinWheel;
        }

        return null;
    }

    public boolean isLuckWheel() {

        return luckyWheel != null && luckyWheel.isValid();
    }

    public boolean isCoinWheel() {

        return coinWheel != null && coinWheel.isValid();
    }

}
