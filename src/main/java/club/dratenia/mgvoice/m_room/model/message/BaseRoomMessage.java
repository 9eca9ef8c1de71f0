/*
 * Defines the shared shape of a room message: the integer type codes, the common header fields
 * Gson fills from the short JSON keys m, t, o, s, e and v, and hooks with default answers that a
 * subclass may override. A message can be flattened into an Android Parcel and rebuilt, and two
 * messages count as the same when their class and messageId match. needDrop decides whether to
 * discard a message by combining the type filter in AppContentHolder with the blacklist held in
 * RoomStaticHolder. isMessageCompatVersion compares the installed app's versionName with the
 * version carried in the message's "v" block. toString joins getMessageTypeStr and the JSON form
 * for readable output.
 */
package club.dratenia.mgvoice.m_room.model.message;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.m_room.model.BlackUserIdsBean;

import app.common.context.JsonUtils;

import app.room.RoomStaticHolder;

import java.util.List;

@Keep
public class BaseRoomMessage implements Parcelable {

    /**
     * 服务器回复收到的确认包消息
     */
    public static final int ROOM_ACK_TYPE = 10000;

    /**
     * 客户端发出心跳包：ping
     */
    public static final int CONTROL_CLIENT_PING = -102;
    /**
     * 服务器发出心跳包：pong
     */
    public static final int CONTROL_SERVER_PONG = -103;

    /**
     * 心跳包消息
     */
    public static final int ROOM_PING_TYPE = 0;

    /**
     * 文字聊天消息
     */
    public static final int ROOM_TEXT_MESSAGE_TYPE = 1;

    /**
     * 图片聊天消息
     */
    public static final int ROOM_IMAGE_MESSAGE_TYPE = 2;

    /**
     * 送礼物动画消息
     */
    public static final int ROOM_GIFT_MESSAGE_TYPE = 3;

    /**
     * 用户关注房间消息
     */
    public static final int ROOM_INFO_USER_FOLLOW_MESSAGE_TYPE = 4;

    /**
     * 用户被踢出本房间消息
     */
    public static final int ROOM_INFO_USER_KICK_OUT_MESSAGE_TYPE = 5;

    /**
     * 用户被设置成为会员消息
     */
    public static final int ROOM_INFO_USER_BECOME_VIP_TYPE = 6;

    /**
     * 用户成为管理员
     */
    public static final int ROOM_INFO_USER_BECOME_MANAGER_TYPE = 7;

    /**
     * 用户付费成为会员
     */
    public static final int ROOM_INFO_USER_BECOME_VIP_WITH_MONEY_TYPE = 8;

    /**
     * 送礼公屏消息
     */
    public static final int ROOM_GIFT_INFO_MESSAGE_TYPE = 9;

    /**
     * 系统消息(被禁言等)
     */
    public static final int ROOM_COMMON_SYSTEM_MESSAGE = 10;

    /**
     * 系统Toast消息
     */
    public static final int ROOM_COMMON_TOAST_MESSAGE = 11;

    /**
     * 动态表情消息
     */
    public static final int ROOM_DYNAMIC_EXPRESSION_TYPE = 21;

    /**
     * 能@人的聊天文本消息
     */
    public static final int ROOM_COMMON_AT_TYPE = 22;

    /**
     * 能@公屏警告消息
     */
    public static final int ROOM_SYSTEM_WARN_TEXT = 23;
    /**
     * 能@小游戏消息
     */
    public static final int ROOM_GAME_TYPE = 24;
    /**
     * 用户自主@别人的聊天文本消息
     */
    public static final int ROOM_USER_AT_USER_TYPE = 25;
    /**
     * 转盘游戏结果展示
     */
    public static final int ROOM_LUCKY_WHEEL_RESULT = 26;
    /**
     * 房间PK更新数据
     */
    public static final int ROOM_PK_GAME = 27;
    /**
     * 家族神兽动效消息
     */
    public static final int ROOM_FAMILY_ANIM = 28;
    /**
     * 族长发布号召令的公屏消息
     */
    public static final int ROOM_FAMILY_RECALL_OWNER = 29;
    /**
     * 爆水晶中奖结果消息
     */
    public static final int ROOM_CRYSTAL_AWARD_LIST = 30;

    /**
     * 后端透传消息(家族召集令接受者进入房间提示等)
     */
    public static final int ROOM_CLIENT_SEND_TEXT_MESSAGE = 31;

    /**
     * 用户进房问候消息
     */
    public static final int ROOM_USER_GREETING_MESSAGE = 32;

    /**
     * 用户分享房间消息
     */
    public static final int ROOM_SHARE_MESSAGE = 33;

    /**
     * 金币转盘游戏结果消息
     */
    public static final int ROOM_COIN_WHEEL_RESULT = 34;

    /**
     * 成为上麦邀请者消息(引导房主或管理员邀请成员上麦)
     */
    public static final int ROOM_BECOME_INVITER_TYPE = 400;

    /**
     * 猜拳游戏
     */
    public static final int ROOM_GAME_ROSHAMBO = 300;

    /**
     * 邀请用户上麦消息
     */
    public static final int ROOM_INVITE_TO_MIC_TYPE = 200;

    /**
     * 拒绝上麦邀请消息
     */
    public static final int ROOM_REJECT_TO_MIC_TYPE = 201;

    /**
     * 用户在房间身份被取消消息
     */
    public static final int ROOM_ROLE_BE_CANCELED_TYPE = 202;

    /**
     * 老板位数据变化广播消息
     */
    public static final int ROOM_BOSS_SEAT = 117;

    /**
     * 老板位自己信息变化消息(仅自己收到)
     */
    public static final int ROOM_BOSS_SEAT_MY_INFO = 203;

    /**
     * getMessageTypeStr has no case for 204, so toString describes it through the default
     * "unknown" branch, as it also does for 209, 213 and -9.
     */
    public static final int ROOM_PK_GAME_OWNER = 204;

    /**
     * 关注引导消息消息
     */
    public static final int ROOM_GUIDE_FOLLOW_USER = 205;

    /**
     * 回赠礼物消息(房间左侧)
     */
    public static final int ROOM_REBATE_GUIDE_START = 206;

    /**
     * 回赠礼物消息(消息列表显示)
     */
    public static final int ROOM_REBATE_MESSAGE = 207;

    /**
     * 超级转盘结果
     */
    public static final int ROOM_SUPER_WHEEL_REWARD_MESSAGE = 208;

    /**
     * 房间 清空所有聊天列表
     */
    public static final int ROOM_CLEAR_ROOM_CHAT_LIST_MESSAGE = 209;
    /**
     * 房间 新红包发出横幅
     */
    public static final int ROOM_NEW_RED_PACKET_TOP_BANNER = 210;
    /**
     * 房间 新红包发出通知
     */
    public static final int ROOM_NEW_RED_PACKET = 211;
    /**
     * 房间 红包开奖结果通知
     */
    public static final int ROOM_RED_PACKET_RESULT = 212;
    /**
     * 房间 爆水晶活动 火炬 进度顶部banner消息
     */
    public static final int ROOM_BURST_CRYSTAL_TOP_BANNER = 213;
    /**
     * 用户被封禁消息
     */
    public static final int ROOM_UER_BAN_TYPE = -5;
    /**
     * 房间被封禁
     */
    public static final int ROOM_BAN_TYPE = -4;
    /**
     * 用户被禁言消息
     */
    public static final int ROOM_UER_BAN_TALK = -7;
    /**
     * 用户信息需要更新消息
     */
    public static final int ROOM_UER_NEED_UPDATE = -6;
    /**
     * 用户离开房间消息
     */
    public static final int ROOM_USER_LEAVE_MESSAGE_TYPE = -3;
    /**
     * 用户进入房间消息
     */
    public static final int ROOM_USER_IN_MESSAGE_TYPE = -2;
    /**
     * 房间已关闭消息
     */
    public static final int ROOM_CLOSE_MESSAGE_TYPE = -1;
    /**
     * ws送礼响应消息(对应http response)
     */
    public static final int ROOM_GIFT_SEND_WEBSOCKET_RESPONSE = -101;
    /**
     * 上麦消息
     */
    public static final int ROOM_ON_MICRO_MESSAGE_TYPE = 101;
    /**
     * 下麦消息
     */
    public static final int ROOM_OFF_MICRO_MESSAGE_TYPE = 102;

    /**
     * 公告更新消息
     */
    public static final int ROOM_NOTICE_MESSAGE_TYPE = 103;

    /**
     * 房间基本信息更新消息
     */
    public static final int ROOM_UPDATE_MESSAGE_TYPE = 104;

    /**
     * 锁麦消息
     */
    public static final int ROOM_LOCK_MICRO_MESSAGE_TYPE = 105;

    /**
     * 解锁麦消息
     */
    public static final int ROOM_UNLOCK_MICRO_MESSAGE_TYPE = 106;

    /**
     * 用户闭麦消息
     */
    public static final int ROOM_CLOSE_MICRO_MESSAGE_TYPE = 107;

    /**
     * 用户开麦消息
     */
    public static final int ROOM_OPEN_MICRO_MESSAGE_TYPE = 108;

    /**
     * BGM播放消息
     */
    public static final int ROOM_BGM_PLAYING_TYPE = 109;

    /**
     * BGM停止播放消息
     */
    public static final int ROOM_BGM_STOPPED_TYPE = 110;

    /**
     * 排行榜更新消息
     */
    public static final int ROOM_RANK_CHANGED_TYPE = 111;

    /**
     * 房间麦位数量发生变化消息
     */
    public static final int ROOM_RANK_MIC_COUNT_CHANGED = 112;

    /**
     * 金豆转盘游戏状态变化消息
     */
    public static final int ROOM_GAME_LUCK_WHEEL_UPDATE = 113;

    /**
     * 房间麦位上钻石数发生变化消息
     */
    public static final int ROOM_MIC_DIAMOND_CHANGED = 114;

    /**
     * 房间小时榜排行榜排名更新消息
     */
    public static final int ROOM_HOUR_RANK_CHANGED = 115;

    /**
     * 用户隐身消失消息
     */
    public static final int ROOM_USER_HIDE_GONE = 116;

    /**
     * 爆水晶进度更新包含开始倒计时消息
     */
    public static final int ROOM_BURSTCRYSTAL_PROGRESS_UPDATE = 118;


    /**
     * 浪漫时刻banner更新消息
     */
    public static final int ROOM_ROMANTIC_BOX = 119;


    /**
     * 心愿单消息
     */
    public static final int ROOM_WISH = 120;


    /**
     * getMessageTypeStr labels this code as a room lock password update.
     */
    public static final int ROOM_LOCK_UPDATED = 122;

    /**
     * Code 127 is declared after 122 and before 125; the constants follow no numeric order, so
     * check every existing value before adding a new one.
     */
    public static final int ROOM_FREE_GIFT_UPDATE = 127;

    /**
     * 游戏主题信息变化
     */
    public static final int ROOM_GAME_CODE_UPDATE = 125;

    /**
     * 通知房间变更为内嵌游戏房（目前只有LUDO_PLUS）
     */
    public static final int ROOM_GAME_VIEW_SWITCH = 126;

    /**
     * 用户信息发生变更，需要实时更新
     */
    public static final int ROOM_USER_INFO_UPDATE = -9;

    //金币场次转盘游戏状态变化
    public static final int ROOM_GAME_COIN_WHEEL_UPDATE = 124;

    /**
     * id
     */
    @SerializedName("m")
    public long messageId;

    /**
     * 消息类型
     */
    @SerializedName("t")
    public int messageType;

    /**
     * 传值所在房间的在线人数包含自己
     */
    @SerializedName("o")
    public int onLineNumber;

    /**
     * 消息序号
     */
    @SerializedName("s")
    public String seq;

    /**
     * 消息错误信息
     */
    @SerializedName("e")
    public MessageErrorInfo messageErrorInfo;

    /**
     * 业务消息版本信息
     */
    @SerializedName("v")
    public MessageVersionInfo versionInfo;

    /**
     * 产生消息的发送者用户id，有可能是服务消息等
     */
    public String messageUserId;

    /**
     * 获取消息类型描述
     *
     * @return 消息类型描述
     */
    public String getMessageTypeStr() {
        // Each case label must be a distinct constant or the switch will not compile, so a new
        // code that clashes with an existing value fails at build time rather than silently
        // sharing a label.
        switch (messageType) {
            // Placing default first does not change matching: Java takes the default branch only
            // when no case equals messageType, e.g. 999 returns "未知消息(999)".
            default:
                return "未知消息(" + messageType + ")";
            case CONTROL_CLIENT_PING:
                return "ping消息(" + messageType + ")";
            case CONTROL_SERVER_PONG:
                return "pong消息(" + messageType + ")";
            case ROOM_ACK_TYPE:
                return "服务器回复收到的确认包消息(" + messageType + ")";
            case ROOM_GIFT_SEND_WEBSOCKET_RESPONSE:
                return "ws送礼响应消息(对应http response)(" + messageType + ")";
            case ROOM_UER_BAN_TALK:
                return "用户禁言消息(" + messageType + ")";
            case ROOM_UER_NEED_UPDATE:
                return "用户信息需要更新消息(" + messageType + ")";
            case ROOM_UER_BAN_TYPE:
                return "用户被封禁消息(" + messageType + ")";
            case ROOM_BAN_TYPE:
                return "房间被封禁消息(" + messageType + ")";
            case ROOM_USER_LEAVE_MESSAGE_TYPE:
                return "用户离开房间消息(" + messageType + ")";
            case ROOM_USER_IN_MESSAGE_TYPE:
                return "新用户进入房间消息(" + messageType + ")";
            case ROOM_CLOSE_MESSAGE_TYPE:
                return "房间关闭消息(" + messageType + ")";
            case ROOM_PING_TYPE:
                return "心跳包消息(" + messageType + ")";
            case ROOM_INFO_USER_KICK_OUT_MESSAGE_TYPE:
                return "用户被踢出本房间消息(" + messageType + ")";
            case ROOM_COMMON_SYSTEM_MESSAGE:
                return "系统消息(被禁言等)(" + messageType + ")";
            case ROOM_TEXT_MESSAGE_TYPE:
                return "文字聊天消息(" + messageType + ")";
            case ROOM_INFO_USER_BECOME_VIP_TYPE:
                return "用户被设置成为会员消息(" + messageType + ")";
            case ROOM_IMAGE_MESSAGE_TYPE:
                return "图片聊天消息(" + messageType + ")";
            case ROOM_GIFT_MESSAGE_TYPE:
                return "送礼动画消息(" + messageType + ")";
            case ROOM_INFO_USER_FOLLOW_MESSAGE_TYPE:
                return "用户关注房间消息(" + messageType + ")";
            case ROOM_INFO_USER_BECOME_MANAGER_TYPE:
                return "用户成为管理员(" + messageType + ")";
            case ROOM_INFO_USER_BECOME_VIP_WITH_MONEY_TYPE:
                return "用户付费成为会员(" + messageType + ")";
            case ROOM_GIFT_INFO_MESSAGE_TYPE:
                return "送礼公屏消息(" + messageType + ")";
            case ROOM_CLIENT_SEND_TEXT_MESSAGE:
                return "后端透传消息(家族召集令接受者进入房间提示等)(" + messageType + ")";
            case ROOM_ON_MICRO_MESSAGE_TYPE:
                return "上麦消息(" + messageType + ")";
            case ROOM_OFF_MICRO_MESSAGE_TYPE:
                return "下麦消息(" + messageType + ")";
            case ROOM_NOTICE_MESSAGE_TYPE:
                return "公告更新消息(" + messageType + ")";
            case ROOM_UPDATE_MESSAGE_TYPE:
                return "房间基本信息更新消息(" + messageType + ")";
            case ROOM_LOCK_MICRO_MESSAGE_TYPE:
                return "锁麦消息(" + messageType + ")";
            case ROOM_UNLOCK_MICRO_MESSAGE_TYPE:
                return "解锁麦消息(" + messageType + ")";
            case ROOM_CLOSE_MICRO_MESSAGE_TYPE:
                return "用户闭麦消息(" + messageType + ")";
            case ROOM_OPEN_MICRO_MESSAGE_TYPE:
                return "用户开麦消息(" + messageType + ")";
            case ROOM_BGM_PLAYING_TYPE:
                return "BGM播放消息(" + messageType + ")";
            case ROOM_BGM_STOPPED_TYPE:
                return "BGM停止播放消息(" + messageType + ")";
            case ROOM_RANK_CHANGED_TYPE:
                return "排行榜更新消息(" + messageType + ")";
            case ROOM_RANK_MIC_COUNT_CHANGED:
                return "房间麦位数量发生变化消息(" + messageType + ")";
            case ROOM_GAME_LUCK_WHEEL_UPDATE:
                return "金豆转盘游戏状态变化消息(" + messageType + ")";
            case ROOM_MIC_DIAMOND_CHANGED:
                return "房间麦位上钻石数发生变化消息(" + messageType + ")";
            case ROOM_HOUR_RANK_CHANGED:
                return "房间小时榜排行榜排名更新消息(" + messageType + ")";
            case ROOM_USER_HIDE_GONE:
                return "用户隐身身份消失消息(" + messageType + ")";
            case ROOM_BOSS_SEAT:
                return "老板位数据变化广播消息(" + messageType + ")";
            case ROOM_BURSTCRYSTAL_PROGRESS_UPDATE:
                return "爆水晶进度更新包含开始倒计时消息(" + messageType + ")";
            case ROOM_DYNAMIC_EXPRESSION_TYPE:
                return "动态表情消息(" + messageType + ")";
            case ROOM_COMMON_AT_TYPE:
                return "能@人的聊天文本消息(" + messageType + ")";
            case ROOM_SYSTEM_WARN_TEXT:
                return "能@公屏警告消息(" + messageType + ")";
            case ROOM_GAME_TYPE:
                return "能@小游戏消息(" + messageType + ")";
            case ROOM_USER_AT_USER_TYPE:
                return "用户自主@别人的聊天文本消息(" + messageType + ")";
            case ROOM_COMMON_TOAST_MESSAGE:
                return "系统Toast消息(" + messageType + ")";
            case ROOM_LUCKY_WHEEL_RESULT:
                return "转盘游戏结果展示(" + messageType + ")";
            case ROOM_FAMILY_ANIM:
                return "家族神兽动效消息(" + messageType + ")";
            case ROOM_FAMILY_RECALL_OWNER:
                return "族长发布号召令的公屏消息(" + messageType + ")";
            case ROOM_CRYSTAL_AWARD_LIST:
                return "爆水晶中奖结果消息(" + messageType + ")";
            case ROOM_USER_GREETING_MESSAGE:
                return "用户进房问候消息(" + messageType + ")";
            case ROOM_SHARE_MESSAGE:
                return "用户分享房间消息(" + messageType + ")";
            case ROOM_COIN_WHEEL_RESULT:
                return "金币转盘游戏结果消息(" + messageType + ")";
            case ROOM_BOSS_SEAT_MY_INFO:
                return "老板位自己信息变化消息(仅自己收到)(" + messageType + ")";
            case ROOM_ROMANTIC_BOX:
                return "浪漫时刻banner更新消息(" + messageType + ")";
            case ROOM_WISH:
                return "心愿单消息(" + messageType + ")";
            case ROOM_LOCK_UPDATED:
                return "房间锁密码更新消息(" + messageType + ")";
            case ROOM_BECOME_INVITER_TYPE:
                return "成为上麦邀请者消息(引导房主或管理员邀请成员上麦)(" + messageType + ")";
            case ROOM_INVITE_TO_MIC_TYPE:
                return "邀请用户上麦消息(" + messageType + ")";
            case ROOM_REJECT_TO_MIC_TYPE:
                return "拒绝上麦邀请消息(" + messageType + ")";
            case ROOM_ROLE_BE_CANCELED_TYPE:
                return "用户在房间身份被取消消息(" + messageType + ")";
            case ROOM_PK_GAME:
                return "房间PK更新数据(" + messageType + ")";
            case ROOM_GUIDE_FOLLOW_USER:
                return "关注引导消息消息(" + messageType + ")";
            case ROOM_REBATE_GUIDE_START:
                return "回赠礼物消息(房间左侧)(" + messageType + ")";
            case ROOM_REBATE_MESSAGE:
                return "回赠礼物消息(消息列表显示)(" + messageType + ")";
            case ROOM_SUPER_WHEEL_REWARD_MESSAGE:
                return "超级转盘结果(" + messageType + ")";
            case ROOM_NEW_RED_PACKET_TOP_BANNER:
                return "房间 新红包发出横幅(" + messageType + ")";
            case ROOM_NEW_RED_PACKET:
                return "房间 新红包发出通知(" + messageType + ")";
            case ROOM_RED_PACKET_RESULT:
                return "房间 红包开奖结果通知(" + messageType + ")";

            // Every branch appends the numeric code in parentheses, so the value stays visible
            // even where two labels read alike.
            case ROOM_GAME_COIN_WHEEL_UPDATE:
                return "金币场次转盘游戏状态变化消息(" + messageType + ")";
            case ROOM_GAME_CODE_UPDATE:
                return "游戏主题信息变化(" + messageType + ")";
            case ROOM_FREE_GIFT_UPDATE:
                return "免费礼物更新("+messageType+")";
            case ROOM_GAME_VIEW_SWITCH:
                return "通知房间变更为内嵌游戏房（目前只有LUDO_PLUS）("+messageType+")";
        }
    }

    /**
     * The Parcel constructor below removes Java's implicit no-argument constructor, so this one
     * must be declared; Gson uses a no-argument constructor when one exists, instead of allocating
     * the object without running any constructor.
     */
    public BaseRoomMessage() {
    }

    /**
     * 获取消息类型
     *
     * @return 消息类型
     */
    public int getType() {
        // Returns the same value as the messageType field that Gson fills from key "t".
        return messageType;
    }

    /**
     * 如果消息有需要更新节点则，override方法返回true，默认false
     *
     * @return 是否要用有更新节点的消息同步更新旧消息
     */
    public boolean isNeedUpdateOldMessage() {
        // With this default of false, oldMessageSeq returns null and updateMessage does nothing,
        // so an override must change all three together for an old message to be refreshed.
        return false;
    }

    /**
     * 所有继承消息实现 ，则用新的更新节点，更新旧的消息
     *
     * @param oldParent 被更新消息，旧消息
     */
    public void updateMessage(BaseRoomMessage oldParent) {

    }

    /**
     * 如果消息实现isNeedUpdateOldMessage() 返回ture，则必须override返回消息的seq字符串
     *
     * @return 被更新消息的seq字符串
     */
    public String oldMessageSeq() {
        // Null means there is no earlier message to match by seq; the Javadoc requires an override
        // whenever isNeedUpdateOldMessage returns true.
        return null;
    }

    /**
     * 非所有消息都需要消费，默认所有消息不消费
     *
     * @return 是否消费消息，返回true则不需要再走后续流程，
     */
    public boolean consumeMessage() {
        // With the default of false, every message goes on to the later handling steps unless a
        // subclass claims it here.
        return false;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them (type, id, online count,
     * seq, user id, error info, version info); reading the long before the int would shift every
     * later value.
     */
    public BaseRoomMessage(Parcel in) {
        messageType = in.readInt();
        messageId = in.readLong();
        onLineNumber = in.readInt();
        seq = in.readString();
        messageUserId = in.readString();
        // Each nested object is read with its own class's loader; a null written by
        // writeParcelable comes back as null, so both fields may be absent after unparcelling.
        messageErrorInfo = in.readParcelable(MessageErrorInfo.class.getClassLoader());
        versionInfo = in.readParcelable(MessageVersionInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; a new field must be added at
        // the same position in both methods.
        dest.writeInt(messageType);
        dest.writeLong(messageId);
        dest.writeInt(onLineNumber);
        dest.writeString(seq);
        dest.writeString(messageUserId);
        // flags are passed through unchanged, so nested objects see the same write context as this
        // message.
        dest.writeParcelable(messageErrorInfo, flags);
        dest.writeParcelable(versionInfo, flags);
    }

    @Override
    public int describeContents() {
        // Zero states that no file descriptors are included among the flattened fields.
        return 0;
    }

    /**
     * This creator always builds a plain BaseRoomMessage, so unparcelling through it keeps only
     * the seven header fields.
     */
    public static final Creator<BaseRoomMessage> CREATOR = new Creator<BaseRoomMessage>() {
        @Override
        public BaseRoomMessage createFromParcel(Parcel in) {
            return new BaseRoomMessage(in);
        }

        @Override
        public BaseRoomMessage[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator requires.
            return new BaseRoomMessage[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared rather than using instanceof, which keeps equals symmetric: a
        // subclass message and a base message with the same messageId are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseRoomMessage that = (BaseRoomMessage) o;
        // Only messageId is compared; two objects of the same class with the same id are equal
        // even when their type, seq or sender differ.
        return messageId == that.messageId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, and depends only on
        // messageId, which keeps it consistent with equals; e.g. id 4294967297 (0x100000001) gives
        // 1 ^ 0x100000001, whose low 32 bits are 0.
        return (int) (messageId ^ (messageId >>> 32));
    }

    public final boolean isCanFilterMessageType() {
        // Declared final so the type filter cannot be overridden; whether a type may be filtered
        // is decided by AppContentHolder, not by this class.
        return AppContentHolder.INSTANCE.isFilterMessageType(messageType);
    }

    //可过滤类型的消息，解析后根据发送者userId过滤黑名单用户
    public boolean needDrop() {
        // Only filterable types are checked; any other type is always kept, whoever sent it.
        if (isCanFilterMessageType()) {
            String userId = messageUserId;
            // A null or empty sender id cannot match a blacklist entry, so such messages are kept.
            if (userId != null && userId.length() != 0) {
                List<String> blockUserIds = null;
                // The blacklist is read from static shared state at call time, so the same message
                // can be kept before the list is set and dropped after it is set.
                BlackUserIdsBean blackUserIdsBean = RoomStaticHolder.blackUserIdsBean;
                if (blackUserIdsBean != null) {
                    blockUserIds = blackUserIdsBean.getBlackIds();
                }
                // Either a null holder or a null list means no blacklist, and the message is kept;
                // List.contains uses equals, so the id must match an entry exactly.
                if (blockUserIds != null && blockUserIds.contains(userId)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断消息和当前app版本是否兼容
     *
     * @return 是否兼容
     */
    public boolean isMessageCompatVersion(Context context) {
        // Only versionName is used from the package info; any lookup failure leaves currentVer
        // null, which makes the method return false.
        String currentVer = null;
        try {
            currentVer = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null versionInfo throws NullPointerException here, which the catch below turns
            // into false, so a message without a "v" block counts as incompatible.
            if (currentVer == null || versionInfo.androidVersion == null) {
                return false;
            }

            String[] currentVers = currentVer.split("\\.");
            // Each dotted version is packed as major*10000 + minor*100 + patch, e.g. "2.15.3"
            // gives 21503 and "2.9.12" gives 20912; the packed values keep version order only
            // while minor and patch stay below 100, since "1.100.0" and "2.0.0" both give 20000.
            int value1 = Integer.parseInt(currentVers[0]) * 10000 + Integer.parseInt(currentVers[1]) * 100 + Integer.parseInt(currentVers[2]);

            String[] androidVers = versionInfo.androidVersion.split("\\.");
            // A version string with fewer than three parts throws ArrayIndexOutOfBoundsException
            // and a part such as "3-beta" throws NumberFormatException; both end in false. Any
            // parts after the third are ignored.
            int value2 = Integer.parseInt(androidVers[0]) * 10000 + Integer.parseInt(androidVers[1]) * 100 + Integer.parseInt(androidVers[2]);

            // Compatible means the installed version is at least the message's Android version, so
            // equal versions pass: 21503 >= 21503 is true.
            return value1 >= value2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String toString() {
        // Shows the readable type label first, then the full JSON from JsonUtils, each followed by
        // a newline, so a line-based log shows the label and the payload on separate lines.
        return getMessageTypeStr() + "\n" + JsonUtils.toJson(this) + "\n";
    }
}
