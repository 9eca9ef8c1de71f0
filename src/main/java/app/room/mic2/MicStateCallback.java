/*
 * Turns an adapter item click into a mic-seat click by passing the item's position to the
 * container's onMicClicked, with 4 as a fixed second argument.
 */
package app.room.mic2;

import app.common.AdapterItemInfo;
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MicStateCallback implements Function1 {
    public final MicContainerView micContainer;

    public MicStateCallback(MicContainerView micContainerView) {
        this.micContainer = micContainerView;
    }

    @Override
    public final Object invoke(Object obj) {
        AdapterItemInfo it = (AdapterItemInfo) obj;
        this.micContainer.onMicClicked(it.getPosition(), 4);
        return Unit.INSTANCE;
    }
}
