/*
 * Lucky wheel message whose "c" payload is a plain LuckyWheelResult, so getBean gives the bean
 * amount unless the flag is set.
 */
package club.dratenia.mgvoice.m_room.model.message.game.luckywheel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RoomLuckyWheelResultBeanMessage extends RoomLuckyWheelResultMessage {

    @SerializedName("c")
    private RoomLuckyWheelResultMessage.LuckyWheelResult content;


    /**
     * The message can be shown only when a payload was parsed.
     */
    @Override
    public boolean canShowOnScreen() {
        return content != null;

    }


    /**
     * Returns the same field as getContent, typed for the abstract base.
     */
    @Override
    public LuckyWheelResult content() {
        return content;
    }

    public final RoomLuckyWheelResultMessage.LuckyWheelResult getContent() {
        return content;
    }

    public final void setContent(RoomLuckyWheelResultMessage.LuckyWheelResult content) {
        this.content = content;
    }
}
