/*
 * Adapts an OrderCancelHandler to an RxJava Consumer by passing each item to its invoke method.
 */
package app.billing3;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final OrderCancelHandler function;

    public FunctionConsumer(OrderCancelHandler function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        function.invoke(t);
    }
}
