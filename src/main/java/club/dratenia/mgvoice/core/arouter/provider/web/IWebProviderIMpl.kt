/*
 * Reports H5 page load results as trace events, and is registered with ARouter at /web/provider.
 * traceH5Load sends success as 1 or 0, with the duration and url, in an h5_load_monitor payload.
 * It goes through a TraceReportApi that is built once and then kept in the companion object, so
 * every instance reuses it.
 */
package club.dratenia.mgvoice.core.arouter.provider.web

import android.content.Context
import club.dratenia.lib_ui.widget.webview.IWebProvider
import club.dratenia.mgvoice.core.model.trace.TraceUploadData
import club.dratenia.mgvoice.core.model.trace.TraceUploadH5
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.android.schedulers.AndroidSchedulers
import app.net.ApiManager
import app.net.TraceReportApi
import io.reactivex.schedulers.Schedulers

@Route(path = "/web/provider")
class IWebProviderIMpl : IWebProvider {


    override fun init(context: Context?) {
    }

    override fun traceH5Load(duration: Long, url: String, success: Boolean) {
        val data = TraceUploadData("h5_load_monitor", TraceUploadH5(if (success) 1 else 0, duration, url))
        // 上报接口只创建一次并缓存
        if (traceReportApi == null) {
            traceReportApi = ApiManager.retrofit.create(TraceReportApi::class.java)
        }
        val io = Schedulers.io()
        // The request is subscribed and unsubscribed on the io scheduler and observed on the main
        // thread. Both callbacks are empty, so the report is fire-and-forget and a failure has no
        // effect.
        traceReportApi!!.reportData(data)
            .subscribeOn(io)
            .unsubscribeOn(io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    companion object {
        private var traceReportApi: TraceReportApi? = null
    }
}
