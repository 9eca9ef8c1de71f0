/*
 * Builds an observable that runs RecommendListSubscriber on the io scheduler, so parsing and
 * PageState updates happen off the main thread. The parsed bean is then delivered on the main
 * thread.
 */
package app.paging

class UrlToRequestMapper(val repository: RecommendRoomLoader<*, *>) : (String) -> Any {
    override fun invoke(url: String): Any {
        val recommendListSubscriber = RecommendListSubscriber(repository, url)
        return io.reactivex.internal.operators.observable.ObservableCreate<Any>(recommendListSubscriber)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
