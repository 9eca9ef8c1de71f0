/*
 * Gathers the integer message type codes and a few fixed contact ids for the messaging module, and
 * judges from the type alone whether a message may be deleted or shown. Both checks are plain
 * range tests, so a new code's number alone decides how it behaves: 1 to 102 and 201 to 215 are
 * deletable, and 1 to 2008 displays.
 */
package club.dratenia.mgvoice.m_message.message

@androidx.annotation.Keep
object IMConstants {
    const val TYPE_LIST = -1
    const val TYPE_TEXT = 1
    const val TYPE_IMAGE = 2
    const val TYPE_VOICE = 3
    const val TYPE_VIDEO = 4
    const val TYPE_SYSTEM_INFO = 5
    const val TYPE_OVO_INFO = 6
    const val TYPE_UNKNOWN = 0x7fffffff
    const val TYPE_AUTH_FAIL = -5

    /**
     * Like the other negative codes here and LOCAL_CONSTRUCT_TYPE, this value is below 1, so it
     * fails both canDelete and displayWell.
     */
    const val TYPE_SYNC_ERROR = -3
    const val TYPE_SYNC_REQUEST = -2
    const val TYPE_TIME = -4
    const val TYPE_EMPTY = 0
    const val TYPE_DELETE_LOCAL = -7
    const val TYPE_SEND_FAIL = -6
    const val LOCAL_CONSTRUCT_TYPE = -10086

    /**
     * Codes 2000 to 2008 fall inside displayWell's 1..2008 range. TYPE_OVO_SYS at 2009 and
     * TYPE_OVO_GIFT_BACK_GUIDE at 2010 fall outside it.
     */
    const val TYPE_OVO_HEARTBEAT  = 2000
    const val TYPE_OVO_CALLED  = 2001
    const val TYPE_OVO_CONNECTED  = 2002
    const val TYPE_OVO_CLOSE  = 2003
    const val TYPE_OVO_TOAST  = 2004
    const val TYPE_OVO_GIFT  = 2005
    const val TYPE_OVO_NEED_RECHARGE  = 2006
    const val TYPE_OVO_TIME  = 2007
    const val TYPE_OVO_INVITE  = 2008

    const val TYPE_AWARDED_USER_BADGE = 1003

    const val TYPE_GLOBAL_GIFT = 1000

    const val TYPE_OVO_SYS  = 2009
    const val TYPE_OVO_GIFT_BACK_GUIDE  = 2010

    /**
     * Of the official codes 100 to 106, only 100 to 102 pass canDelete, while all seven pass
     * displayWell.
     */
    const val TYPE_OFFICIAL_TEXT  = 100
    const val TYPE_OFFICIAL_TEXT_WITH_LITTLE_IMAGE  = 101
    const val TYPE_OFFICIAL_TEXT_WITH_BIG_IMAGE  = 102

    const val TYPE_BLACK_TIP = 103
    const val TYPE_OPPOSITE_READ = 104
    const val TYPE_USER_INFO_CARD = 105
    const val TYPE_OFFICIAL_CUE  = 106

    /**
     * TYPE_GOOD_SEND and TYPE_TEMPLATE_ACTIVITY_RANK_REWARD bound the 201..215 range that both
     * checks use, so any code numbered between them is deletable.
     */
    const val TYPE_GOOD_SEND  = 201
    const val TYPE_GOOD_ASK  = 202

    const val TYPE_ROOM_PK_MATCH  = 203

    const val TYPE_CHAT_GIFT  = 204

    const val  TYPE_CP_INVITE    = 206
    const val  TYPE_CP_TIPS   = 207
    const val  TYPE_CP_CERTIFICATE   = 208
    const val  TYPE_CREATE_AGENCY_INVITE   = 209
    const val TYPE_PK_INVITE = 213
    /*
    * 恋爱通知
    * */
    const val TYPE_ROMANTIC  = 1008

    //小船更新
    const val  TYPE_USER_LEVEL_UPGRADE = 1001

    //家族红点
    const val  TYPE_FAMILY_RED_DOT = 1002

    const val  CMD_GLOBAL_RED_PACKET_CREATED_MSG = 1508

    const val  TYPE_CRYSTAL_TOP_BANNER_ANIM = 1007

    //爆炒菜
    const val TYPE_EXPLODE_CRYSTAL_NOTICE = 214
    //模板活动排行奖励通知
    const val TYPE_TEMPLATE_ACTIVITY_RANK_REWARD = 215

    const val TYPE_PARTY_CARD = 205

    //房间pk推荐
    const val  TYPE_ROOM_PK_INVITE = 1006

    //房间有新用户上线推送
    const val  TYPE_NEW_VISITOR = 1011

    const val  TYPE_GIFT_PCK = 1015

    const val  TYPE_CRYSTAL_FESTIVAL_STATUS = 1016

    //消息漂屏
    const val  TYPE_FLOAT_SCREEN_MSG = 1004



    //猜拳游戏通知
    const val TYPE_GOOD_RESULT = 1005

    const val TYPE_THIRD_RECHARGE_RESULT = 1013

    //活动开始
    const val TYPE_ACTIVITY_START  = 1014

    //幸运礼物中奖通知
    const val TYPE_LUCKY_GIFT  = 1012

    /*
    * 召回新用户
    * */
    const val TYPE_FAMILY_RECALL  = 1009
    /*
    * 大富翁每日一条任务
    * */
    const val TYPE_DAILY_TASK  = 1010

    const val TYPE_ACHIEVEMENT_UPDATE  = 1017

    //大B龙
    const val BIG_BOSS_CLUB_SIGN = 1019

    const val GOLD_WHEEL_UPDATE = 1018

    const val UPDATE_ROOM_ACTIVITY_TIP = 1020

    const val  TYPE_COMMON_ACTIVITY_TIP  = 1021

    const val  CMD_GAME_LEVEL_CHANGE_MSG  = 1506

    const val  CMD_GAME_GLOBAL_WINNING_MSG  = 1507

    const val  SHOW_IN_CONVERSATION_TYPE_VALUE_MIN  = 1

    const val  SHOW_IN_CONVERSATION_TYPE_VALUE_MAX  = 999

    const val UPDATE_ROOM_GIFT_PANEL_IS_CAN_SEND_SELF = 1502

    const val TYPE_COMMON_INVITE = 212


    const val  CMD_SERVER_TO_USER_GAME_TASK_RED_DOT  = 1509

    /*
    * 作为单个聊天对象的情况
    * */
    const val ACTIVITY_MESSAGE_CONTACT_ID = "157766676511731201"
    const val ACTIVITY_MESSAGE_CONTACT_ID2 = "173336325085240833"
    const val SYSTEM_MESSAGE_CONTACT_ID = "134759904664633346"


    /**
     * Deletable when the type is in 1..102 or 201..215. For example, TYPE_VOICE 3 and
     * TYPE_COMMON_INVITE 212 pass, while TYPE_BLACK_TIP 103 and TYPE_OVO_CALLED 2001 do not.
     */
    fun canDelete(message: IMChatMessage): Boolean {
        return message.type in 1..102 || message.type in TYPE_GOOD_SEND .. TYPE_TEMPLATE_ACTIVITY_RANK_REWARD
    }

    /**
     * Accepts any type from 1 to 2008 or in the two named ranges. For example, TYPE_OVO_INVITE
     * 2008 and TYPE_GLOBAL_GIFT 1000 pass, while TYPE_OVO_SYS 2009, TYPE_UNKNOWN and every
     * negative local code fail.
     */
    fun displayWell(message: IMChatMessage): Boolean {
        return message.type in 1..2008
                || message.type in TYPE_OFFICIAL_TEXT..TYPE_OFFICIAL_CUE
                || message.type in TYPE_GOOD_SEND..TYPE_TEMPLATE_ACTIVITY_RANK_REWARD
    }
}
