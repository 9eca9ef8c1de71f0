package gift.receiver;

import androidx.lifecycle.MutableLiveData;

import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelGiftReceiverViewV2;

import kotlin.Unit;

public final class ReceiverLiveDataFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ReceiverLiveDataFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 returns a fresh MutableLiveData on every call. Every other kind returns the shared Unit.INSTANCE value
     * and builds nothing.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    return new MutableLiveData<>();
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
