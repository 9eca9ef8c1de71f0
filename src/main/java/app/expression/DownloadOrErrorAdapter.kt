package app.expression

/**
 * Must wrap a mode 0 function, since only that mode returns the stream this cast expects.
 */
class DownloadOrErrorAdapter(
    val function: DownloadOrErrorFunction
) : io.reactivex.functions.Function<Any, qv.i_2<Any>> {
    override fun apply(p0: Any): qv.i_2<Any> {
        return function.invoke(p0) as qv.i_2<Any>
    }
}
