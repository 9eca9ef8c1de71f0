/*
 * Chat-type room message whose "c" payload carries rebate guide information.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.RoomChatBaseMessage;

@Keep
public final class RoomRebateGuideStartMessage extends RoomChatBaseMessage {

    /**
     * Null when the message arrives without a "c" payload.
     */
    @SerializedName("c")
    private RebateInfo rebateInfo;

    public final RebateInfo getRebateInfo() {
        return this.rebateInfo;
    }

    public final void setRebateInfo(RebateInfo rebateInfo) {
        this.rebateInfo = rebateInfo;
    }
}
