/*
 * Loads one page of the current user's collected rooms for the PK room search screen and appends
 * it to that screen's room list. fetch builds the request path from the user id and passes the
 * activity's roomListState paging fields to getBaseList. CallbackAdapter turns the response into a
 * list of rooms. The request runs on the IO scheduler, and FollowRoomsCallback gets the result on
 * the main thread. The callback shares the activity's adapter, searchResults and binding, and
 * switches the empty view to a collection-empty or network-error state when no rooms are shown.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.view.View
import app.net.ApiServices
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.CallbackAdapter
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.MultiResultHandler
import app.observer.BaseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds only the activity, and reads its paging state anew on each fetch call.
 */
class FetchMyFollowRoomsCoroutine(private val activity: PKSearchRoomActivity) {

    /**
     * Each call sends one request for whichever page roomListState describes at that moment.
     */
    fun fetch() {
        ApiServices.getService()
                .getBaseList(
                        "/room/list/user/%s/collect".format(UserCenterManager.getId()),
                        HashMap<String, String>(),
                        activity.roomListState.keyword,
                        activity.roomListState.loaded,
                        activity.roomListState.query,
                        activity.roomListState.pageSize
                )
                .flatMap { CallbackAdapter(MultiResultHandler(activity, 2), 2).apply(it) as io.reactivex.Observable<List<FullRoomBean>> }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FollowRoomsCallback(activity))
    }

    class FollowRoomsCallback(private val activity: PKSearchRoomActivity) :
            BaseObserver<List<FullRoomBean>>() {

        /**
         * addData appends rather than replaces, so successive pages build up. searchResults is
         * cleared and refilled from the adapter so the two hold the same rooms. If the adapter is
         * null, the page is dropped.
         */
        override fun onNext(t: List<FullRoomBean>) {
            val adapter = activity.adapter
            val searchRoomList = activity.searchResults
            if (adapter != null) {
                adapter.addData(t)
                searchRoomList.clear()
                searchRoomList.addAll(activity.adapter!!.data)
                // This check runs after the append, so the collection-empty view appears only when
                // no page so far has held any room.
                if (activity.adapter!!.data.isEmpty()) {
                    activity.binding?.emptyView?.imageRes = R.drawable.ic_empty_view_collection
                    activity.binding?.emptyView?.titleText = activity.getString(R.string.room_empty_about_collection)
                    activity.binding?.emptyView?.empty()
                    activity.binding?.emptyView?.visibility = View.VISIBLE
                }
            }
        }

        override fun onComplete() {}

        /**
         * A failed later page keeps the rooms already shown; the network-error state appears only
         * when the list is empty.
         */
        override fun onError(e: Throwable) {
            if (activity.adapter?.data.isNullOrEmpty()) {
                activity.binding?.emptyView?.showNetworkError()
            }
        }
    }
}
