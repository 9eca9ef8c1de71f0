package app.expression

import app.gift4.BitmapCallbackWrapper

/**
 * test needs a kind 0 mapper, since only that kind returns a Boolean.
 */
class ExpressionSubscriber(val captured: Function1<*, *>) : vv.e_2<Any>, vv.d_2<Any, qv.c_2>, vv.c_2<Any?> {
    override fun accept(p1: Any?) {
        (captured as BitmapCallbackWrapper).invoke(p1)
    }

    override fun apply(p1: Any): qv.c_2 {
        return (captured as ExpressionResultMapper).invoke(p1) as qv.c_2
    }

    override fun test(p1: Any): Boolean {
        return (captured as ExpressionResultMapper).invoke(p1) as Boolean
    }
}
