/*
 * RxJava Consumer that passes each emitted value to a wrapped Kotlin function chosen by type. Type
 * 0 expects an ErrorHandlerFunction, and every other type expects a DialogActionHandler. The
 * delegate's class must match the type given to the constructor, or the cast in accept throws
 * ClassCastException.
 */
package app.gift2;

import app.room.mic2.DialogActionHandler;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final Function1 delegate;
    public final int type;

    public FunctionConsumer(Function1 function, int type) {
        this.type = type;
        this.delegate = function;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Function1 function = this.delegate;
        switch (type) {
            case 0:
                ((ErrorHandlerFunction) function).invoke(obj);
                return;
            case 1:
                ((DialogActionHandler) function).invoke(obj);
                return;
            default:
                ((DialogActionHandler) function).invoke(obj);
                return;
        }
    }
}
