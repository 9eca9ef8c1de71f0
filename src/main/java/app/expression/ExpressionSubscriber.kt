package app.expression

import app.gift4.BitmapCallbackWrapper

/**
 * test needs a kind 0 mapper, since only that kind returns a Boolean.
 */
class ExpressionSubscriber(val captured: Function1<*, *>) : vv.e_2<Any>, vv.d_2<Any, io.reactivex.CompletableSource>, vv.c_2<Any?> {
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
