/*
 * Gift message extending RoomGiftMessage whose canShowOnScreen always returns true.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

@Keep
public final class RoomGiftInfoMessage extends RoomGiftMessage implements IChatProcess {
    @Override
    public boolean canShowOnScreen() {
        return true;
    }
}
