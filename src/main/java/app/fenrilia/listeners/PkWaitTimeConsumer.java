/*
 * RxJava Consumer that forwards every emitted value to a PkWaitTimeCallback, so that Kotlin
 * function can subscribe to a stream.
 */
package app.fenrilia.listeners;

import io.reactivex.functions.Consumer;

public final class PkWaitTimeConsumer implements Consumer {
    public final PkWaitTimeCallback callback;

    public PkWaitTimeConsumer(PkWaitTimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        callback.invoke(value);
    }
}
