package app.anim

class DownloadTargetMapper(private val setter: DownloadTargetSetter) : io.reactivex.functions.Function<Any, com.liulishuo.okdownload.DownloadTask> {

    override fun apply(p0: Any): com.liulishuo.okdownload.DownloadTask {
        // A stream item that is not com.liulishuo.okdownload.DownloadTask throws ClassCastException here.
        return setter.invoke(p0 as com.liulishuo.okdownload.DownloadTask)
    }
}
