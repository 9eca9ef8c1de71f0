/*
 * LuckyWheelResult whose coin flag starts true, so the inherited getBean returns the coin amount
 * instead of the bean amount.
 */
package club.dratenia.mgvoice.m_room.model.message.game.luckywheel;

import androidx.annotation.Keep;

@Keep
public final class LuckWheelCoinResult extends RoomLuckyWheelResultMessage.LuckyWheelResult {

    /**
     * Shadows the parent's private flag, and the overrides below read this one; transient keeps it
     * out of JSON, so only the initializer or the setter sets it.
     */
    private transient boolean isCoinMessgae = true;

    @Override
    public boolean isCoinMessgae() {
        return isCoinMessgae;
    }

    @Override
    public void setCoinMessgae(boolean coinMessgae) {
        isCoinMessgae = coinMessgae;
    }
}
