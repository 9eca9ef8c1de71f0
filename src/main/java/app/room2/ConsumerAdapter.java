/*
 * Adapts an RxJava Consumer to ErrorDispatcher by casting each item to Throwable, so a
 * non-Throwable item throws ClassCastException.
 */
package app.room2;


import app.room.api.ErrorDispatcher;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter implements Consumer {

    public final ErrorDispatcher function;

    public ConsumerAdapter(ErrorDispatcher function) {
        this.function = function;
    }

    @Override
    public final void accept(Object arg) {
        function.invoke((Throwable) arg);
    }
}
