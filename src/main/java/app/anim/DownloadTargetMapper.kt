package app.anim

class DownloadTargetMapper(private val setter: DownloadTargetSetter) : io.reactivex.functions.Function<Any, ut.a_2> {

    override fun apply(p0: Any): ut.a_2 {
        // A stream item that is not ut.a_2 throws ClassCastException here.
        return setter.invoke(p0 as ut.a_2)
    }
}
