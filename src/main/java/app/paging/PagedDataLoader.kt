/*
 * Loads pages of T from a list endpoint and delivers them to a PageDataView. load gets the request
 * from fetchPages, subscribes on the io scheduler and observes on the main thread. It also ties
 * disposal to the view's lifecycle owner and hands each result to PageObserver. refresh resets
 * PageState first, so its load starts from the first page.
 */
package app.paging

import app.net.ApiServices
import app.ui.recall.PageLoadHandler
import com.google.gson.Gson

open class PagedDataLoader<T>
/**
 *  @param url 请求的接口地址
 *  @param view pageview
 *  @param clazz 请求的bean对象
 */ (open val view: PageDataView<T>, var url: String, val clazz: Class<T>) {
    //本页面无数据时(定义本页面显示空白页)
    var showEmpty = false
    /**
     * Holds the PageObserver from the most recent load call.
     */
    var lastObserver: io.reactivex.disposables.Disposable? = null
    var pageIndex = 0//当前页标(从0开始)
    @JvmField
    var loading = false //加载状态
    /**
     * Subclasses may override this; the default keeps every item.
     */
    open val filter: io.reactivex.functions.Predicate<T> = AlwaysTruePredicate() //过滤器
    @JvmField
    val params = PageState()

    //api里的query参数
    var query = HashMap<String, String>()

    val gson = Gson()

    /**
     * The default decodes the string with Gson into clazz; subclasses may override it.
     */
    open val responseParser: ResponseParser<T> = object : ResponseParser<T> {
        override fun parse(s: String?): T? {
            return gson.fromJson(s, clazz)
        }
    }

    open fun fetchPages(): io.reactivex.Observable<List<T>> {
        // Sends url, query and the PageState cursor fields, then maps the BaseListBean response
        // into a List of T through PageLoadHandler, wrapped so it fits Rx's Function.
        return ApiServices.getService().getBaseList(url, query, params.keyword, params.loaded, params.query, params.pageSize).flatMap(RedPacketInsetsListener(PageLoadHandler(this, 1)) as io.reactivex.functions.Function<club.dratenia.mgvoice.core.model.BaseListBean, io.reactivex.ObservableSource<List<T>>>)
    }
    open fun load(append: Boolean) {
        val observable = fetchPages()
        val pageObserver = PageObserver<T>(append,this)
        val single = observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // AutoDispose disposes this subscription when the view's lifecycle owner ends.
        single.`as`(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view?.liftCycleOwner))).subscribe(pageObserver)
        lastObserver = pageObserver
        loading=true
    }

    fun refresh() {
        params.reset()
        load(true)
    }

    interface ResponseParser<T> {
        fun parse(s: String?): T?
    }
    class PageObserver<T>(val append: Boolean, val owner: PagedDataLoader<T>):io.reactivex.observers.DisposableObserver<List<T>>() {
        override fun onNext(results: List<T>) {
            // append true replaces the shown data via showData; false appends it via appendData.
            if (append) owner.view.showData(results, owner.showEmpty) else owner.view.appendData(results, owner.showEmpty)
            owner.loading = false

        }

        /**
         * loading is cleared on error as well as on data, so a later load is not blocked.
         */
        override fun onError(e: Throwable) {
            owner.view.onError(e)
            owner.loading = false
        }

        override fun onComplete() {
        }

    }
}
