/*
 * Base for paging the recommended-room list. fetchRecommendRooms requests RECOMMEND_ROOM_URL with
 * query and the PageState cursor. It then flatMaps the raw string response through
 * UrlToRequestMapper, which parses it, updates params and hasMore, and emits the bean. params and
 * query are lateinit and must be assigned before fetching, or access throws.
 */
package app.paging

import app.net.ApiServices
import club.dratenia.mgvoice.core.model.BaseListBean2

abstract class RecommendRoomLoader<T, K> {
    //是否还有更多
    var hasMore = false
    var disposable: io.reactivex.disposables.Disposable? = null
    lateinit var params: PageState

    //api里的query参数
    lateinit var query: HashMap<String, String>
    /** Loads the first page when [refresh] is true, else the next one. */
    abstract fun fetchNext(refresh: Boolean)

    fun fetchRecommendRooms(): io.reactivex.Observable<BaseListBean2<T, K>> {
        return ApiServices.getService().fetchRawList(
            RECOMMEND_ROOM_URL,
            query,
            params.keyword,
            params.loaded,
            params.query,
            params.pageSize
        ).flatMap(NumberOptionClickListener(UrlToRequestMapper(this)) as io.reactivex.functions.Function<String, io.reactivex.ObservableSource<BaseListBean2<T, K>>>)
    }

    companion object {
        const val RECOMMEND_ROOM_URL = "/room/list/recommend"
    }
}
