/*
 * Pages recommended rooms through the shared paged-loader base and reports results to a
 * RoomLoadCallback. A refresh times the room request, handles it with RecommendRoomLoadObserver,
 * and starts a banner request alongside it. Both are auto-disposed at ON_DESTROY of the callback's
 * lifecycle owner. A load-more uses the base ListObserver instead and keeps its subscription in
 * disposable. The observer sends status statistics for refresh results and HTTP errors, and it
 * reads and sets the loader's hasContent flag.
 */
package app.myroom

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import app.net.ApiServices
import app.lifecycle.ForegroundTracker
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.model.BaseListBean2
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import club.dratenia.mgvoice.m_room.tab.RoomLoadCallback
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.common.MapUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import app.stat.InstrumentStat
import app.stat.LastKeyHolder
import app.paging.ListObserver
import app.paging.PageState
import app.paging.RecommendRoomLoader as PagedLoader
import java.math.BigDecimal

/**
 * Receives room pages, banners and errors; its lifecycle owner scopes every subscription made
 * here.
 */
class RecommendRoomLoader(val callback: RoomLoadCallback) :
    PagedLoader<BaseRoomBean, RecommendRooms>() {
    private val gson: Gson = Gson()
    /**
     * The only value passed to getBanner.
     */
    private val pageSize = 6
    /**
     * Turns true on the first refresh that returns rooms and is never cleared here, so it decides
     * the isDefault flag of later load-status reports.
     */
    private var hasContent: Boolean = false

    /**
     * The base paging state and query map are replaced with fresh, empty ones when the loader is
     * built.
     */
    init {
        params = PageState()
        query = hashMapOf()
    }

    override fun fetchNext(
        refresh: Boolean
    ) {
        // Load-more path: only the room page is fetched and handled by the base ListObserver. Its
        // subscription is stored in disposable and bound to the owner's default lifecycle scope
        // rather than ON_DESTROY.
        if (!refresh) {
            disposable = fetchRecommendRooms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .`as`(
                    AutoDispose.autoDisposable<BaseListBean2<BaseRoomBean, RecommendRooms>>(AndroidLifecycleScopeProvider.from(callback.getLiftCycleOwner()))
                )
                .subscribeWith(ListObserver(refresh, this))
            return
        }
        // uptimeMillis excludes deep sleep, so the measured cost covers only time the device was
        // awake.
        val start = SystemClock.uptimeMillis()
        // This refresh subscription is not stored in disposable; ON_DESTROY of the owner ends it,
        // as it also ends the banner request below.
        fetchRecommendRooms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable<BaseListBean2<BaseRoomBean, RecommendRooms>>(
                    AndroidLifecycleScopeProvider.from(callback.getLiftCycleOwner(), Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribeWith(
                RecommendRoomLoadObserver(
                    refresh,
                    this,
                    start
                )
            )
        // banner
        ApiServices.getService()
            .getBanner(pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable<BannerBean>(
                    AndroidLifecycleScopeProvider.from(callback.getLiftCycleOwner(), Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribeWith(object : DisposableObserver<BannerBean>() {
                // A failed banner load still reaches the callback as null, so the callback hears
                // back on both outcomes.
                override fun onError(e: Throwable) {
                    callback.onBannerLoaded(null)
                    e.printStackTrace()
                }

                override fun onComplete() {
                    /* Empty */
                }

                override fun onNext(t: BannerBean) {
                    callback.onBannerLoaded(t)
                }
            })
    }

    /**
     * Non-generic subtype that fixes both type arguments of the list bean.
     */
    class RecommendRoomListBean : BaseListBean2<BaseRoomBean, RecommendRooms>()

    companion object {
        /**
         * Logs one load-status event. The cost in milliseconds is reported as seconds, rounded
         * half-up to three places, so 1234 gives 1.234; isDefault becomes Y/N and success becomes
         * success/failed.
         */
        @JvmStatic
        fun reportLoadStatus(
            cost: Long,
            isDefault: Boolean,
            success: Boolean
        ) {
            val map = mapOf(
                Pair(
                    "torririx_isDefault_var", if ((isDefault)) "Y" else "N"
                ),
                Pair(
                    "torririx_operateType_var", "recomRoomReq"
                ),
                Pair(
                    "torririx_operateResult_var", if (success) "success" else "failed"
                ),
                Pair(
                    "torririx_time_var", BigDecimal((cost / 1000f).toDouble())
                        .setScale(3, BigDecimal.ROUND_HALF_UP)
                        .toDouble()
                )
            )
            SalamStatManager.getInstance().statEvent("torririx_listLoadStatus", map)
        }
    }

    /**
     * Handles refresh results; startTime is taken in fetchNext before the request is built.
     */
    class RecommendRoomLoadObserver(
        private val refresh: Boolean,
        private val loader: RecommendRoomLoader,
        private val startTime: Long
    ) : DisposableObserver<BaseListBean2<BaseRoomBean, RecommendRooms>>() {
        override fun onComplete() {
            /* Empty */
        }

        override fun onNext(t: BaseListBean2<BaseRoomBean, RecommendRooms>) {
            val bean = t
            val cb = loader.callback
            if (refresh) {
                // A refresh with a null room list skips all statistics but still delivers an empty
                // list.
                bean.objects?.let {
                    // Set before defaultRoom is read, so the first non-empty refresh already
                    // reports isDefault N, while an empty first refresh reports Y.
                    if (it.size > 0) {
                        loader.hasContent = true
                    }
                    // Success is reported with status 200, the same code written into
                    // operateResult below.
                    InstrumentStat.reportAutoRefreshTime(200, startTime)
                    val f = if (ForegroundTracker.getInstance()
                            .inForeground
                    ) "Y"
                    else "N"
                    val map = MapUtils.createMap(
                        "torririx_operateType_var",
                        "recomRoomReq"
                    )
                    map.put(
                        "torririx_operateResult_var",
                        200.toString()
                    )
                    map.put(
                        "torririx_isFront_var",
                        f
                    )
                    map.put(
                        "torririx_pageName_var",
                        LastKeyHolder.value
                    )
                    SalamStatManager.getInstance()
                        .statEvent(
                            "torririx_interfaceAndAppStatus",
                            map
                        )
                    // 埋点检测成功加载的接口耗时
                    val defaultRoom = !loader.hasContent
                    var cost = SystemClock.uptimeMillis() - startTime
                    // Cost is capped at 10 s: a 12500 ms load is reported as 10.0.
                    cost = if (cost > 10000) 10000L else cost
                    reportLoadStatus(
                        cost,
                        defaultRoom,
                        true
                    )
                }
                cb.onRoomsLoaded(
                    bean.objects ?: arrayListOf(),
                    loader.hasMore,
                    bean.extra
                )
                return
            }
            cb.onLoadMoreRooms(
                bean.objects ?: arrayListOf(), loader.hasMore
            )
        }

        override fun onError(e: Throwable) {
            // Only CustomHttpException errors are measured, with their HTTP code as the result;
            // every error then reaches the callback.
            if (e is CustomHttpException) {
                val c = e.code
                InstrumentStat.reportAutoRefreshTime(c, startTime)
                val f = if (ForegroundTracker.getInstance()
                        .inForeground
                ) "Y"
                else "N"
                val map = MapUtils.createMap(
                    "torririx_operateType_var",
                    "recomRoomReq"
                )
                map.put(
                    "torririx_operateResult_var",
                    c.toString()
                )
                map.put(
                    "torririx_isFront_var",
                    f
                )
                map.put(
                    "torririx_pageName_var",
                    LastKeyHolder.value
                )
                SalamStatManager.getInstance()
                    .statEvent(
                        "torririx_interfaceAndAppStatus",
                        map
                    )
                // 埋点检测失败加载的接口耗时
                val defaultRoom = !loader.hasContent
                var cost = SystemClock.uptimeMillis() - startTime
                cost = if (cost > 10000) 10000L else cost
                reportLoadStatus(
                    cost,
                    defaultRoom,
                    false
                )
            }
            loader.callback.onError(e)
        }

    }
}
