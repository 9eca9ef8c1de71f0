package app.paging

import app.myroom.RecommendRoomPresenter
import club.dratenia.mgvoice.core.model.BaseListBean2

class ListObserver(val append: Boolean, val owner: RecommendRoomPresenter):io.reactivex.observers.DisposableObserver<BaseListBean2<*, *>>() {
    override fun onNext(result: BaseListBean2<*, *>) {
        val mCallback=owner.mCallback
        if (append){
            // Null objects become an empty list, so the callbacks never receive null.
            mCallback.onRoomsLoaded((result.objects?:ArrayList()),owner.isRefresh,result.extra)
        }
        else{
            mCallback.onLoadMoreRooms(result.objects?.let { it.toMutableList() }?:ArrayList(),owner.isRefresh)
        }

    }

    override fun onError(e: Throwable) {
        owner.mCallback.onError(e)
    }

    override fun onComplete() {
    }



}
