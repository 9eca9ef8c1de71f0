/*
 * Reports banner, button and game click events to a trace endpoint without waiting for a result.
 * Each report builds a TraceBean tagged with an event name and lazily creates the shared
 * TraceReportApi from ApiManager's Retrofit instance. It then fires the request on the IO
 * scheduler and discards both success and error.
 */
package app.net

import club.dratenia.mgvoice.core.model.trace.TraceBanner
import club.dratenia.mgvoice.core.model.trace.TraceBean
import club.dratenia.mgvoice.core.model.trace.TraceButton
import club.dratenia.mgvoice.core.model.trace.TraceGame
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object TraceReporter {
    /**
     * Maps tab names to numeric ids and is exposed to Java as a static field; no name maps to 9.
     */
    @JvmField
    val tabIds = hashMapOf<String, Int>().apply {
        put("rank",1)
        put("cp",2)
        put("family",3)
        put("activity",4)
        put("room",5)
        put("discover",6)
        put("message",7)
        put("me",8)
        put("push",10)
    }

    /**
     * Null until the first report creates it; every later report reuses the same instance.
     */
    private var traceReportApi:TraceReportApi? = null

    @JvmStatic
    fun reportBannerClick(bannerId:Int?,position:Int?){
        val bean = TraceBean(ev = "banner_click",data = TraceBanner(bannerId,position))
        if (traceReportApi == null){
            traceReportApi = ApiManager.retrofit.create(TraceReportApi::class.java)
        }
        // Both callbacks are empty, so failures are swallowed and nothing is handed back to the
        // caller.
        traceReportApi!!.reportClickEvent(bean)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    @JvmStatic
    fun reportButtonClick(modelId:Int?){
        val bean = TraceBean(ev = "button_click",data = TraceButton(modelId))
        if (traceReportApi == null){
            traceReportApi = ApiManager.retrofit.create(TraceReportApi::class.java)
        }
        traceReportApi!!.reportClickEvent(bean)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    @JvmStatic
    fun reportGameClick(gameId:Int?,tabId:Int?,position: Int?){
        val bean = TraceBean(ev = "game_click",data = TraceGame(gameId,tabId,position))
        if (traceReportApi == null){
            traceReportApi = ApiManager.retrofit.create(TraceReportApi::class.java)
        }
        traceReportApi!!.reportClickEvent(bean)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }
}
