/*
 * Declares one callback for each kind of room message: gifts, red packets, games and wheels,
 * online users, mic invites, boss seats, expressions, wishes and plain text. Most callbacks take a
 * single typed message object. A few take a list, a plain string, a model plus a flag, or a
 * generic enter-animation item.
 */
package app.room.contract;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.core.model.WishDataBean;
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel;
import club.dratenia.mgvoice.m_room.model.RoomGuideFollowUserMessage;
import club.dratenia.mgvoice.m_room.model.RoomRebateGuideStartMessage;
import club.dratenia.mgvoice.m_room.model.RoomSuperWheelRewardMessage;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg;
import club.dratenia.mgvoice.m_room.model.message.GameRoomCodeUpdateMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomBecomeInviterMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomCommonOnlineUserMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomDynamicExpressionMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomFreeGiftUpdateMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGameLuckWheelMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomInviteToMicMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomNewRedPacketMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomRedPacketResultMessage;
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameMessage;
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameViewSwitchMessage;
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGameMessage;
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

import java.util.List;

import app.room.enteranim.RoomEnterAnimItem;

public interface RoomMessageListener {
    void onBecomeInviter(RoomBecomeInviterMessage roomBecomeInviterMessage);

    /**
     * Besides the boss seat model, this callback carries a boolean flag.
     */
    void onBossSeat(BossSeatModel bossSeatModel, boolean z);

    void onCrystalUpdate(BurstcrystalPgUpdateMsg burstcrystalPgUpdateMsg);

    void onExpression(RoomDynamicExpressionMessage roomDynamicExpressionMessage);

    void onFreeGiftUpdate(RoomFreeGiftUpdateMessage roomFreeGiftUpdateMessage);

    void onGameCodeUpdate(GameRoomCodeUpdateMessage gameRoomCodeUpdateMessage);

    void onGameMessage(RoomGameMessage roomGameMessage);

    void onGameViewSwitch(RoomGameViewSwitchMessage roomGameViewSwitchMessage);

    void onGiftDisplay(GiftMessage giftMessage);

    void onGiftMessage(GiftMessage giftMessage);

    /**
     * Gift messages can arrive one at a time through `onGiftMessage` or as a batch through this
     * list form.
     */
    void onGiftMessages(List<GiftMessage> list);

    void onGuideFollow(RoomGuideFollowUserMessage roomGuideFollowUserMessage);

    void onInviteToMic(RoomInviteToMicMessage roomInviteToMicMessage);

    void onLuckWheel(RoomGameLuckWheelMessage roomGameLuckWheelMessage);

    void onOnlineUserChange(RoomCommonOnlineUserMessage roomCommonOnlineUserMessage);

    /**
     * Shares its message type with `onOnlineUserChange`, so both callbacks receive the same
     * online-user payload.
     */
    void onOnlineUsersUpdate(RoomCommonOnlineUserMessage roomCommonOnlineUserMessage);

    /**
     * Takes an enter-animation item with a wildcard type, so implementers get the payload only as
     * an unknown type.
     */
    void onPayloadMessage(RoomEnterAnimItem<?> roomEnterAnimItem);

    void onRebateStart(RoomRebateGuideStartMessage roomRebateGuideStartMessage);

    void onRedPacket(RoomNewRedPacketMessage roomNewRedPacketMessage);

    void onRedPacketResult(RoomRedPacketResultMessage roomRedPacketResultMessage);

    void onRoomGift(RoomGiftMessage roomGiftMessage);

    /**
     * Accepts the base message type, which covers messages that have no dedicated callback.
     */
    void onRoomMessage(BaseRoomMessage baseRoomMessage);

    void onRoshamboGame(RoomRoshamboGameMessage roomRoshamboGameMessage);

    void onRomanticBox(RomanticBoxModel romanticBoxModel);

    void onSuperWheelReward(RoomSuperWheelRewardMessage roomSuperWheelRewardMessage);

    void onTextMessage(String str);

    void onWishUpdate(WishDataBean wishDataBean);
}
