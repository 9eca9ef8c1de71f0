package app.room.mic2;

import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;
import io.reactivex.functions.Consumer;

/**
 * Adapts the permission stream's ValueConsumer to MicPermissionCallback. The value must be a
 * non-null Boolean or unboxing throws.
 */
public final class MicPermissionAcceptor implements Consumer {
    public final MicPermissionCallback callback;

    public MicPermissionAcceptor(MicPermissionCallback micPermissionCallback) {
        this.callback = micPermissionCallback;
    }

    @Override
    public final void accept(Object obj) {
        int i = MicContainerView.CLASS_INIT;
        this.callback.invoke(obj);
    }
}
