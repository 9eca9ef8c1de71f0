/*
 * Wraps a captured function for Rx: accept runs it as a consumer, while apply requires an
 * ExpressionListMapper2 and casts its result to an ObservableSource.
 */
package app.expression

class ExpressionFlowHandler(val captured: Function1<*, *>) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<*>> {
    override fun accept(p1: Any?) {
        (captured as (Any?) -> Unit).invoke(p1)
    }

    override fun apply(p1: Any): io.reactivex.ObservableSource<*> {
        return (captured as ExpressionListMapper2).invoke(p1) as io.reactivex.ObservableSource<*>
    }
}
