/*
 * Function0 that builds a new GiftPanelGiftReceiverAdapter on every invoke, with no arguments and
 * no shared state.
 */
package gift.receiver;

import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelGiftReceiverAdapter;
import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelGiftReceiverViewV2;

public final class ReceiverAdapterFactory implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        return new GiftPanelGiftReceiverAdapter();
    }
    
}
