/*
 * Turns one room websocket JSON message into a typed BaseRoomMessage for Gson. deserialize reads
 * the integer "t" field and, for type 104, rewrites numeric tourist flags as booleans. It picks a
 * message class from t and pulls a sender id from the payload. Then it binds the tree to that
 * class through the Gson context and adjusts a few message kinds. Unmapped types give a bare
 * BaseRoomMessage holding only the type, while a null or failed binding gives a
 * RoomUnknownMessage.
 */
package club.dratenia.mgvoice.m_room.room.websocket.parse;

import club.dratenia.mgvoice.m_room.model.RoomGuideFollowUserMessage;
import club.dratenia.mgvoice.m_room.model.RoomMicDiamondChangedMessage;
import club.dratenia.mgvoice.m_room.model.RoomRebateGuideStartMessage;
import club.dratenia.mgvoice.m_room.model.RoomRebateMessage;
import club.dratenia.mgvoice.m_room.model.RoomSuperWheelRewardMessage;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg;
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardListMessage;
import club.dratenia.mgvoice.m_room.model.message.GameRoomCodeUpdateMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomAckMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomAtMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomBecomeInviterMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomBossSeatMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomBurstCrystalTopBannerMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomChatImageMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomChatTextMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomClientSendMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomCommonInfoMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomCommonOnlineUserMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomCommonTextMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomCommonToastMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomDynamicExpressionMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyRecallOwnerMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomFreeGiftUpdateMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGameLuckWheelMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftInfoMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftResponseMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomHourRankChangedMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomInfoMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomInviteToMicMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomMicCountChangedMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomMicInfoMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomNewRedPacketMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomRankChangedMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomRedPacketResultMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomUnknownMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomUserGreetingMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomUserHideGoneMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomUserInfoUpdateMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomWarnTextMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomWishMessage;
import club.dratenia.mgvoice.m_room.model.message.control.RoomPongMessage;
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameMessage;
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameViewSwitchMessage;
import club.dratenia.mgvoice.m_room.model.message.game.luckywheel.RoomLuckyWheelResultBeanMessage;
import club.dratenia.mgvoice.m_room.model.message.game.luckywheel.RoomLuckyWheelResultCoinMessage;
import club.dratenia.mgvoice.m_room.model.message.game.roompk.RoomPKMessage;
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGameMessage;
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.TreeTypeAdapter;

import org.json.JSONObject;

public final class RoomMessageGsonAdapter implements JsonDeserializer<BaseRoomMessage> {

    /**
     * The type argument is ignored: the target class comes only from the "t" value.
     */
    @Override
    public BaseRoomMessage deserialize(JsonElement jsonElement, java.lang.reflect.Type type, JsonDeserializationContext jsonDeserializationContext) {
        // The element must be a JSON object with an integer "t". A missing "t" makes get return
        // null and the call throw, and nothing in this method catches that, so the failure leaves
        // deserialize.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        final int messageType = jsonObject.get("t").getAsInt();
        // 房间信息里的游客权限字段可能是数字，转换为布尔值
        if (messageType == 104) {
            // The rewrite changes the tree in place before binding, so the RoomInfoMessage binding
            // below reads booleans. The casts require "c" and "room" to be objects whenever they
            // are present.
            final JsonObject jsonObjc = (JsonObject) jsonObject.get("c");
            if (jsonObjc != null) {
                final JsonObject roomJsonObj = (JsonObject) jsonObjc.get("room");
                if (roomJsonObj != null) {
                    JsonElement in = roomJsonObj.get("is_tourist_on_mike");
                    // Only numeric primitives are converted, with any nonzero value becoming true:
                    // 1 or 2 becomes true, 0 becomes false. Values that are already booleans or
                    // strings go to the binder unchanged.
                    if (in != null && in instanceof JsonPrimitive && ((JsonPrimitive) in).getAsJsonPrimitive().isNumber()) {
                        Boolean isTouristOnMic = ((JsonPrimitive) in).getAsInt() != 0;
                        roomJsonObj.add("is_tourist_on_mike", new JsonPrimitive(isTouristOnMic));
                    }
                    in = roomJsonObj.get("is_tourist_send_pic");
                    if (in != null && in instanceof JsonPrimitive && ((JsonPrimitive) in).getAsJsonPrimitive().isNumber()) {
                        Boolean isTouristSend = ((JsonPrimitive) in).getAsInt() != 0;
                        roomJsonObj.add("is_tourist_send_pic", new JsonPrimitive(isTouristSend));
                    }
                    in = roomJsonObj.get("is_tourist_send_word");
                    if (in != null && in instanceof JsonPrimitive && ((JsonPrimitive) in).getAsJsonPrimitive().isNumber()) {
                        Boolean isTouristCanSend = ((JsonPrimitive) in).getAsInt() != 0;
                        roomJsonObj.add("is_tourist_send_word", new JsonPrimitive(isTouristCanSend));
                    }

                }
            }
        }

        // clazz stays null for every code without a case, and that null later selects the bare
        // BaseRoomMessage path instead of binding.
        Class<? extends BaseRoomMessage> clazz;
        // Several codes share one class. For example, 10 and 209 both bind RoomCommonTextMessage,
        // and the eight codes 101, 102 and 105 through 110 all bind RoomMicInfoMessage.
        switch (messageType) {
            case 1:
                clazz = RoomChatTextMessage.class;
                break;

            case 2:
                clazz = RoomChatImageMessage.class;
                break;

            case 3:
                clazz = RoomGiftMessage.class;
                break;

            case -103:
                // mark pong ?
                clazz = RoomPongMessage.class;
                break;

            case 104:
                clazz = RoomInfoMessage.class;
                break;

            case 10:
            case 209:
                clazz = RoomCommonTextMessage.class;
                break;

            case 11:
                clazz = RoomCommonToastMessage.class;
                break;

            case 21:
                clazz = RoomDynamicExpressionMessage.class;
                break;

            case -3:
            case -2:
                clazz = RoomCommonOnlineUserMessage.class;
                break;

            // Together with the 104 case above, this covers every code from 101 to 110.
            case 109:
            case 110:
            case 101:
            case 102:
            case 105:
            case 106:
            case 107:
            case 108:
                clazz = RoomMicInfoMessage.class;
                break;

            case 9:
                clazz = RoomGiftInfoMessage.class;
                break;

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 33:
                clazz = RoomCommonInfoMessage.class;
                break;

            //聊天 at 成员
            case 22:
            case 25:
                clazz = RoomAtMessage.class;
                break;

            case 24:
                clazz = RoomGameMessage.class;
                break;

            //广播房间内大转轮的游戏
            case 113:
            // 124 binds the same class as 113 but is told apart after binding, where it marks the
            // wheel as a coin game.
            case 124:
                clazz = RoomGameLuckWheelMessage.class;
                break;
            case 26:
                clazz = RoomLuckyWheelResultBeanMessage.class;
                break;
            case 34:
                clazz = RoomLuckyWheelResultCoinMessage.class;
                break;
            // -7 and 23 bind the same class, and after binding messageType is forced to 23, so
            // readers see 23 for either code.
            case -7:
            case 23:
                clazz = RoomWarnTextMessage.class;
                break;

            case 28:
                clazz = RoomFamilyAnimMessage.class;
                break;

            case 29:
                clazz = RoomFamilyRecallOwnerMessage.class;
                break;

            case 30:
                clazz = CrystalAwardListMessage.class;
                break;

            case 300:
                clazz = RoomRoshamboGameMessage.class;
                break;

            case 31:
                // 客户端自己构造的消息
                clazz = RoomClientSendMessage.class;
                break;

            case 117:
            case 203:
                clazz = RoomBossSeatMessage.class;
                break;

            case 27:
            case 204:
                clazz = RoomPKMessage.class;
                break;

            // For this response, error data is copied from c.data after binding whenever the error
            // code is nonzero.
            case -101:
                clazz = RoomGiftResponseMessage.class;
                break;

            case -9:
                clazz = RoomUserInfoUpdateMessage.class;
                break;

            case 120:
                clazz = RoomWishMessage.class;
                break;

            case 32:
                // 用户问候语
                clazz = RoomUserGreetingMessage.class;
                break;

            case 114:
                // user DiamondChanged
                clazz = RoomMicDiamondChangedMessage.class;
                break;

            case 111:
                // Rank Changged
                clazz = RoomRankChangedMessage.class;
                break;

            case 115:
                //hour rank updated
                clazz = RoomHourRankChangedMessage.class;
                break;
            case 112:
                // mic count changed
                clazz = RoomMicCountChangedMessage.class;
                break;

            case 200:
                //to invite mic
                clazz = RoomInviteToMicMessage.class;
                break;

            case 116:
                //用户隐身消失
                clazz = RoomUserHideGoneMessage.class;
                break;

            case 118:
                clazz = BurstcrystalPgUpdateMsg.class;
                break;

            case 125:
                clazz = GameRoomCodeUpdateMessage.class;
                break;

            case 126:
                clazz = RoomGameViewSwitchMessage.class;
                break;

            case 400:
                clazz = RoomBecomeInviterMessage.class;
                break;

            case 10000:
                clazz = RoomAckMessage.class;
                break;

            case 127:
                clazz = RoomFreeGiftUpdateMessage.class;
                break;

            case 205: // guide message
                clazz = RoomGuideFollowUserMessage.class;
                break;
            case 206:
                clazz = RoomRebateGuideStartMessage.class;
                break;

            case 207:
                clazz = RoomRebateMessage.class;
                break;

            case 208:
                clazz = RoomSuperWheelRewardMessage.class;
                break;

            case 210:
            case 211:
            clazz = RoomNewRedPacketMessage.class;//红包创建消息
            break;

            case 212:
                clazz = RoomRedPacketResultMessage.class;//红包抢完了的消息
                break;
            case 213:
                //爆晶顶部横幅
                clazz = RoomBurstCrystalTopBannerMessage.class;
                break;

            // Any code not listed above, for example 99, lands here and skips binding.
            default:
                clazz = null;
                break;
        }
        // The sender id comes from the first of c.from_user, c.user and a top-level u that is
        // present. The whole chain sits inside the has("c") test, so a message with only "u" and
        // no "c" keeps userUuid null.
        String userUuid = null;
        try {
            if (jsonElement.getAsJsonObject().has("c")) {
                JsonElement element_c = jsonElement.getAsJsonObject().get("c");
                JsonObject jsonObject_c = null;
                // When c is not an object, jsonObject_c stays null, both c branches are skipped,
                // and only u is tried.
                if (element_c instanceof JsonObject) {
                    jsonObject_c = ((JsonObject) element_c);
                }
                if (jsonObject_c != null && jsonObject_c.has("from_user")) {
                    JsonObject jsonObj_user = jsonObject_c.get("from_user").getAsJsonObject();
                    userUuid = jsonObj_user.get("id").getAsString();
                } else if (jsonObject_c != null && jsonObject_c.has("user")) {
                    JsonObject jsonObj_user = jsonObject_c.get("user").getAsJsonObject();
                    userUuid = jsonObj_user.get("id").getAsString();
                } else if (jsonElement.getAsJsonObject().has("u")) {
                    JsonObject jsonObj_user = jsonElement.getAsJsonObject().get("u").getAsJsonObject();
                    userUuid = jsonObj_user.get("id").getAsString();
                }
            }
        } catch (Exception e) {

        }
        // Unmapped types are never bound. The result carries only messageType, and the sender id
        // found above is not attached.
        if (clazz == null) {
            BaseRoomMessage msg = new BaseRoomMessage();
            msg.messageType = messageType;
            return msg;
        } else {
            try {
                BaseRoomMessage msg = null;
                // Without a context nothing is bound, so msg stays null and becomes a
                // RoomUnknownMessage below.
                if (jsonDeserializationContext != null) {
                    msg = jsonDeserializationContext.deserialize(jsonElement, clazz);

                }
                if (msg != null) {
                    // The sender id is set only on messages that bound successfully, and it may
                    // still be null if no user object was found.
                    msg.messageUserId = userUuid;
                    if (msg instanceof RoomWarnTextMessage) {
                        ((RoomWarnTextMessage) msg).messageType = 23;
                    } else if (msg instanceof RoomGameLuckWheelMessage && ((RoomGameLuckWheelMessage) msg).messageType == 124) {
                        WheelGameModel wheelGameModel = ((RoomGameLuckWheelMessage) msg).wheel;
                        if (wheelGameModel != null) {
                            wheelGameModel.setCoinGameMessgae(true);
                        }
                    } else if (msg instanceof RoomGiftResponseMessage) {
                        // 打赏失败时，把 c 中的 data 作为错误数据
                        int errorCode = 0;
                        if (((RoomGiftResponseMessage) msg).getC() != null) {
                            errorCode = ((RoomGiftResponseMessage) msg).getC().getErrCode();
                        }
                        // An error code of 0, which is also the default when getC() is null, means
                        // success and nothing is copied. Otherwise c.data, if present, is turned
                        // into JSON text and parsed again as an org.json JSONObject that holds the
                        // error data.
                        if (errorCode != 0) {
                            JsonElement element_c = jsonElement.getAsJsonObject().get("c");
                            if (element_c != null) {
                                JsonElement element_data = element_c.getAsJsonObject().get("data");
                                if (element_data != null) {
                                    // getAsJsonObject throws if data is not an object, and the
                                    // JSONObject constructor can throw too. Either one reaches the
                                    // catch below and replaces the bound response with a
                                    // RoomUnknownMessage.
                                    JsonElement jsonObject_data = element_data.getAsJsonObject();
                                    if (((RoomGiftResponseMessage) msg).getC() != null) {
                                        ((RoomGiftResponseMessage) msg).getC().setErrData(new JSONObject(jsonObject_data.toString()));
                                    }
                                }
                            }
                        }
                    }
                }

                // A null result from the context, or a skipped binding, still yields a non-null
                // message.
                if (msg == null) {
                    msg = new RoomUnknownMessage();
                }
                return msg;
            } catch (Exception jpe) {
                return new RoomUnknownMessage();
            }
        }
    }
}
