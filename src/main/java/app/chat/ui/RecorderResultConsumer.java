/*
 * RxJava Consumer that passes each received value to a stored Function1 handler; both kind
 * branches call invoke the same way.
 */
package app.chat.ui;


import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class RecorderResultConsumer implements Consumer {
    public final Function1 handler;
    public final int kind;

    public RecorderResultConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.handler = function1;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // The handler is cast before the switch, so it must be a CallbackInvoker for every kind or
        // accept throws ClassCastException.
        CallbackInvoker callbackInvoker = (CallbackInvoker) this.handler;
        switch (kind) {
            case 0:
                callbackInvoker.invoke(obj);
                return;
            default:
                callbackInvoker.invoke(obj);
                return;
        }
    }
}
