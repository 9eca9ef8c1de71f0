package app.fenrilia.listeners;

import app.reactive.ValueConsumer;

/**
 * Adapter that passes each value it receives to the wait time callback.
 */
public final class PkWaitTimeConsumer implements ValueConsumer {
    public final PkWaitTimeCallback callback;

    public PkWaitTimeConsumer(PkWaitTimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        callback.invoke(value);
    }
}
