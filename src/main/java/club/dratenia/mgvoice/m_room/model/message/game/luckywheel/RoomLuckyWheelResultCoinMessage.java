/*
 * Coin variant whose "c" payload deserializes as LuckWheelCoinResult, so content().getBean()
 * yields the coin amount.
 */
package club.dratenia.mgvoice.m_room.model.message.game.luckywheel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RoomLuckyWheelResultCoinMessage extends RoomLuckyWheelResultMessage {

    @SerializedName("c")
    private LuckWheelCoinResult content;


    /**
     * A missing or unparsed payload hides the message.
     */
    @Override
    public boolean canShowOnScreen() {
        return content != null;

    }


    @Override
    public LuckyWheelResult content() {
        return content;
    }

    /**
     * Keeps the concrete coin type, while content() returns the base type.
     */
    public final LuckWheelCoinResult getContent() {
        return content;
    }

    public final void setContent(LuckWheelCoinResult content) {
        this.content = content;
    }
}
