/*
 * Parses the recommended-room response JSON. On success, it copies the next-page cursor into the
 * loader's PageState and hasMore, then emits the bean once.
 */
package app.paging

import app.common.context.JsonUtils
import app.myroom.RecommendRoomHolder
import app.myroom.RecommendRoomLoader.RecommendRoomListBean

class RecommendListSubscriber(val repository: RecommendRoomLoader<*, *>, val json: String) : io.reactivex.ObservableOnSubscribe<Any> {
    override fun subscribe(e: io.reactivex.ObservableEmitter<Any>) {
        // If parsing yields null, paging state is unchanged and nothing is emitted. e.onComplete() is still
        // called.
        val bean: RecommendRoomListBean? =JsonUtils.getGson().fromJson(json, RecommendRoomHolder().type)
        val pageState=repository.params
        if (bean != null) {
            // Mapping is nextOffset to keyword, nextPage to loaded, nextCount to pageSize and
            // nextOrder to query, matching the argument order fetchRecommendRooms sends.
            pageState.keyword=bean.nextOffset
            pageState.loaded=bean.nextPage
            pageState.pageSize=bean.nextCount
            pageState.query=bean.nextOrder
            // State is updated before onNext, so anything reacting to the emission already sees
            // the new cursor.
            repository.hasMore = bean.hasMore
            bean.totalCount
            bean.totalPage
            e.onNext(bean)
        }
        e.onComplete()


    }
}
