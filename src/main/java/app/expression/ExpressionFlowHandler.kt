package app.expression

import app.room.RoomResultCallback

/**
 * Each method expects captured to be a different function type.
 */
class ExpressionFlowHandler(val captured: Function1<*, *>) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, qv.i_2<*>> {
    override fun accept(p1: Any?) {
        (captured as RoomResultCallback).invoke(p1)
    }

    override fun apply(p1: Any): qv.i_2<*> {
        return (captured as ExpressionListMapper2).invoke(p1) as qv.i_2<*>
    }
}
