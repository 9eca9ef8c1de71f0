package app.expression

class DownloadResultMapper(val captured: DownloadResultHandler) : io.reactivex.functions.Function<Any, qv.i_2<*>> {
    override fun apply(result: Any): qv.i_2<*> {
        // Only a handler whose result is a qv.i_2 can be mapped here.
        return captured.invoke(result) as qv.i_2<*>
    }
}
