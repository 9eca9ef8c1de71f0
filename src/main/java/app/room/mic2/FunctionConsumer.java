/*
 * Wraps a MicContainerUpMicHandler as an RxJava Consumer and passes each emitted item unchanged to
 * its invoke method.
 */
package app.room.mic2;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final MicContainerUpMicHandler action;

    public FunctionConsumer(MicContainerUpMicHandler micContainerUpMicHandler) {
        this.action = micContainerUpMicHandler;
    }

    @Override
    public final void accept(Object obj) {
        this.action.invoke(obj);
    }
}
