package app.expression

class DownloadResultMapper(val captured: DownloadResultHandler) : io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<*>> {
    override fun apply(result: Any): io.reactivex.ObservableSource<*> {
        // Only a handler whose result is a io.reactivex.ObservableSource can be mapped here.
        return captured.invoke(result) as io.reactivex.ObservableSource<*>
    }
}
