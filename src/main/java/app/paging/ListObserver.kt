/*
 * Receives one page of recommended rooms and passes it to the owner's callback, together with the
 * owner's current hasMore flag.
 */
package app.paging

import app.myroom.RecommendRoomLoader
import club.dratenia.mgvoice.core.model.BaseListBean2
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.model.RecommendRooms

class ListObserver(val append: Boolean, val owner: RecommendRoomLoader):io.reactivex.observers.DisposableObserver<BaseListBean2<BaseRoomBean, RecommendRooms>>() {
    override fun onNext(result: BaseListBean2<BaseRoomBean, RecommendRooms>) {
        val mCallback=owner.callback
        // append true sends the list to onRoomsLoaded along with result.extra; false sends it to
        // onLoadMoreRooms without extra, and a null objects list becomes empty in both branches.
        if (append){
            mCallback.onRoomsLoaded((result.objects?:ArrayList()),owner.hasMore,result.extra)
        }
        else{
            mCallback.onLoadMoreRooms(result.objects?.let { it.toMutableList() }?:ArrayList(),owner.hasMore)
        }

    }

    /**
     * Errors reach the callback only; nothing here changes the owner's state.
     */
    override fun onError(e: Throwable) {
        owner.callback.onError(e)
    }

    override fun onComplete() {
    }



}
