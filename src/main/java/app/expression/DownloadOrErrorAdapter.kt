/*
 * Adapts a DownloadOrErrorFunction to an RxJava Function for concatMap, casting whatever it
 * returns to an ObservableSource.
 */
package app.expression

class DownloadOrErrorAdapter(
    val function: DownloadOrErrorFunction
) : io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any>> {
    override fun apply(p0: Any): io.reactivex.ObservableSource<Any> {
        return function.invoke(p0) as io.reactivex.ObservableSource<Any>
    }
}
