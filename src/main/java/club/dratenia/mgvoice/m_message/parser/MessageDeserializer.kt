/*
 * Turns one top-level message object into the IMBaseMessage subclass chosen by its integer type,
 * and stamps userId on chat messages. Before delegating, it writes the type into the nested data
 * object as _data_type, which IMDataAdapter reads when Gson reaches that field, so this step must
 * run before context.deserialize. The class table sends 1..999 to IMChatMessage and unrecognised
 * codes to IMEmptyMessage. When delegation throws, the raw JSON is reported and the message is
 * rebuilt as IMEmptyMessage, first through Gson and then by hand, so one malformed message yields
 * a placeholder and does not abort the enclosing parse.
 */
package club.dratenia.mgvoice.m_message.parser

import club.dratenia.mgvoice.m_message.message.IMAchievementStatusMessage
import club.dratenia.mgvoice.m_message.message.IMAuthFailMessage
import club.dratenia.mgvoice.m_message.message.IMAwardedUserBadgeMessage
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMBigBossClubSignMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCommonActivityTipMessage
import club.dratenia.mgvoice.m_message.message.IMCrystalFestivalStatusMessage
import club.dratenia.mgvoice.m_message.message.IMDeleteLocalMessage
import club.dratenia.mgvoice.m_message.message.IMEmptyMessage
import club.dratenia.mgvoice.m_message.message.IMFamilyRecallMessage
import club.dratenia.mgvoice.m_message.message.IMFloatScreenMessage
import club.dratenia.mgvoice.m_message.message.IMGameLevelChangeMessage
import club.dratenia.mgvoice.m_message.message.IMGameTaskRedDotMessage
import club.dratenia.mgvoice.m_message.message.IMGlobalGiftMessage
import club.dratenia.mgvoice.m_message.message.IMGlobalRedPacketCreatedMessage
import club.dratenia.mgvoice.m_message.message.IMGoldWheelStatusMessage
import club.dratenia.mgvoice.m_message.message.IMOfflineListMessage
import club.dratenia.mgvoice.m_message.message.IMRomanticMessage
import club.dratenia.mgvoice.m_message.message.IMRoomPKInviteMessage
import club.dratenia.mgvoice.m_message.message.IMSendFailMessage
import club.dratenia.mgvoice.m_message.message.IMSyncRequestMsg
import club.dratenia.mgvoice.m_message.message.IMTimeMessage
import club.dratenia.mgvoice.m_message.message.IMUpdateRoomActivityTipMessage
import club.dratenia.mgvoice.m_message.message.IMUpdateRoomGiftPanelIsCanSendSelf
import club.dratenia.mgvoice.m_message.message.IMUserLevelUpgradeMessage
import club.dratenia.mgvoice.m_message.message.ovo.OvoCalledMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoCloseMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoConnectMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoGIftBackGuideMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoGiftMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoHeartBeatMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoInviteMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoNeedRechargeMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoSysMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoTimeMsg
import club.dratenia.mgvoice.m_message.message.ovo.OvoToastMsg

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import app.error.MessageException
import club.dratenia.mgvoice.m_message.message.DailyTaskDoneMessage
import club.dratenia.mgvoice.m_message.message.LiveVisitorMessage
import club.dratenia.mgvoice.m_message.message.IMActivityInviteMessage
import club.dratenia.mgvoice.m_message.message.FamilyRedDotMessage
import club.dratenia.mgvoice.m_message.message.IMGoodsResultMessage
import club.dratenia.mgvoice.m_message.message.FirstRechargeMessage
import club.dratenia.mgvoice.m_message.message.LimitedGiftPackMessage
import java.lang.reflect.Type
import chat.message.ImSessionHolder

/**
 * 单个消息的反序列化器
 */
class MessageDeserializer(@JvmField val userId: String) : JsonDeserializer<IMBaseMessage> {

    /**
     * Picks the message class from the top-level type and deserializes into it. A failure while
     * deserializing degrades to IMEmptyMessage instead of throwing. Null comes back
     * only when context is null.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): IMBaseMessage? {
        var resultBean: IMBaseMessage? = null
        val jsonObject = json.getAsJsonObject()

        // A missing type leaves mMessageType null. A null subject matches no branch below, and the
        // range check is false for null, so it yields IMEmptyMessage.
        val mMessageType = if (null == jsonObject.get("type")) null else jsonObject.get("type").getAsInt()
        //data的类型需要处理
        if (jsonObject.has("data")) {
            // The data object is changed in place, so the added _data_type entry also shows up in
            // any later toString of jsonObject, including the JSON sent with an error report.
            val data = jsonObject.get("data") as JsonObject
            // Writing JsonNull for an absent type makes IMDataAdapter fall back to IMDataUnknown.
            // For example, type 3 writes _data_type 3, which IMDataAdapter maps to IMVoice inside
            // an IMChatMessage.
            data.add("_data_type", if (mMessageType == null) JsonNull.INSTANCE else JsonPrimitive(mMessageType))
        }

        // Branches are tried in order, and every explicit code other than 0 lies outside 1..999.
        // So type 1007 gives IMGlobalGiftMessage, type 42 gives IMChatMessage, and type -3 or 1022
        // gives the IMEmptyMessage fallback.
        val clazz = when (mMessageType) {
            0 -> IMEmptyMessage::class.java
            -2 -> IMSyncRequestMsg::class.java
            -1 -> IMOfflineListMessage::class.java
            -4 -> IMTimeMessage::class.java
            /**
             * 发送消息失败
             */
            -6 -> IMSendFailMessage::class.java
            /**
             * 鉴权失败
             */
            -5 -> IMAuthFailMessage::class.java
            /**
             * 本地删除1v1消息
             */
            -7 -> IMDeleteLocalMessage::class.java
            1005 -> IMGoodsResultMessage::class.java
            /**
             * 全局礼物箱消息
             */
            1007, 1000, 1012, 1507 -> IMGlobalGiftMessage::class.java

            1002 -> FamilyRedDotMessage::class.java

            /**
             * 通知客户端升级
             */
            1001 -> IMUserLevelUpgradeMessage::class.java

            /**
             * 通知客户端用户获得勋章
             */
            1003 -> IMAwardedUserBadgeMessage::class.java
            /**
             * 房间飘字
             */
            1004 -> IMFloatScreenMessage::class.java
            /**
             * 房间PK邀请
             */
            1006 -> IMRoomPKInviteMessage::class.java
            /**
             * 暧昧通知消息
             */
            1008 -> IMRomanticMessage::class.java
            /**
             * 家族封禁撤回
             */
            1009 -> IMFamilyRecallMessage::class.java

            1010 -> DailyTaskDoneMessage::class.java
            1011 -> LiveVisitorMessage::class.java
            1014 -> IMActivityInviteMessage::class.java
            1013 -> FirstRechargeMessage::class.java
            1015 -> LimitedGiftPackMessage::class.java
            1016 -> IMCrystalFestivalStatusMessage::class.java
            /**
             *大厅成就展示
             */
            1017 -> IMAchievementStatusMessage::class.java
            /**
             *金色转盘大厅挑战 状态
             */
            1018 -> IMGoldWheelStatusMessage::class.java
            /**
             *大老爷俱乐部标识
             */
            1019 -> IMBigBossClubSignMessage::class.java
            1020 -> IMUpdateRoomActivityTipMessage::class.java
            /**
             * 通用活动提示[全服礼物]
             */
            1021 -> IMCommonActivityTipMessage::class.java
            1502 -> IMUpdateRoomGiftPanelIsCanSendSelf::class.java

            /**
             * 1v1视频通话建立连接消息
             */
            2000 -> OvoHeartBeatMsg::class.java
            2002 -> OvoConnectMsg::class.java
            2005 -> OvoGiftMsg::class.java
            2003 -> OvoCloseMsg::class.java
            2001 -> OvoCalledMsg::class.java
            2008 -> OvoInviteMsg::class.java
            /**
             * 通知显示本次剩余/充值时长
             */
            2007 -> OvoTimeMsg::class.java
            /**
             * 系统消息
             */
            2009 -> OvoSysMsg::class.java
            /**
             * 赠送礼物引导回复消息
             */
            2010 -> OvoGIftBackGuideMsg::class.java
            2004 -> OvoToastMsg::class.java
            2006 -> OvoNeedRechargeMsg::class.java

            /**
             * 用户更新游戏Level
             */
            1506 -> IMGameLevelChangeMessage::class.java

            /**
             * 全局福袋消息
             */
            1508 -> IMGlobalRedPacketCreatedMessage::class.java

            /**
             * 游戏任务小红点
             */
            1509 -> IMGameTaskRedDotMessage::class.java

            /**
             *  聊天消息
             */
            in 1..999 -> IMChatMessage::class.java
            else -> {
                // 兜底
                IMEmptyMessage::class.java
            }
        }
        try {
            resultBean = if (null == context) {
                null
            } else {
                // Gson receives the jsonObject changed above, so the data field's deserializer
                // sees the _data_type entry added before this call.
                context.deserialize<IMBaseMessage>(jsonObject, clazz)
            }
        } catch (e: Exception) {
            try {
                // Reporting sits in its own try so that a failure while reporting cannot stop the
                // fallback below from producing a message.
                ImSessionHolder.session?.reportError(MessageException(jsonObject.toString()))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            e.printStackTrace()
            resultBean = try {
                // This point is only reached with a non-null context, because the null branch
                // above cannot throw, so the !! here does not fail.
                context!!.deserialize<IMBaseMessage>(jsonObject, IMEmptyMessage::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Last resort built by hand. The fields are read in order inside one try, so the
                // first missing or unreadable key stops the rest. For example, without pre_seqid,
                // needSync is set while preSeq, thisSeq and syncType keep their defaults.
                IMEmptyMessage().apply {
                    try {
                        needSync = jsonObject.get("need_sync").getAsBoolean()
                        preSeq = jsonObject.get("pre_seqid").getAsLong()
                        thisSeq = jsonObject.get("this_seqid").getAsLong()
                        syncType = jsonObject.get("sync_type").getAsString() ?: ""
                    } catch (ex : Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        // The id is stamped after Gson builds the object, because it comes from this
        // deserializer's constructor and not from the JSON.
        if (resultBean is IMChatMessage) {
            resultBean.setMyId(userId)
        } else if (resultBean is IMOfflineListMessage) {
            // Chat messages nested in an offline list get the id too. A null messageList is
            // skipped, and items of other classes are left unchanged.
            resultBean.messagesData.messageList?.forEach {
                if (it is IMChatMessage) {
                    it.setMyId(userId)
                }
            }
        }
        return resultBean
    }

}
