/*
 * Adapts a captured function to three Rx roles by casting. accept requires a
 * BitmapCallbackWrapper, while apply and test require an ExpressionResultMapper whose result must
 * be a CompletableSource or a Boolean, respectively.
 */
package app.expression

import app.gift4.BitmapCallbackWrapper

class ExpressionSubscriber(val captured: Function1<*, *>) : io.reactivex.functions.Predicate<Any>, io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>, io.reactivex.functions.Consumer<Any?> {
    override fun accept(p1: Any?) {
        (captured as BitmapCallbackWrapper).invoke(p1)
    }

    override fun apply(p1: Any): io.reactivex.CompletableSource {
        return (captured as ExpressionResultMapper).invoke(p1) as io.reactivex.CompletableSource
    }

    override fun test(p1: Any): Boolean {
        return (captured as ExpressionResultMapper).invoke(p1) as Boolean
    }
}
