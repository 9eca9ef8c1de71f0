/*
 * Runs a keyword room search for the PK search screen. fetch sends the keyword to "/room/search"
 * together with the activity's keywordState paging fields, and ObjectCallbackAdapter converts the
 * response into a list of rooms. SearchRoomCallback gets that list on the main thread. A non-empty
 * result replaces the adapter's data; an empty result or an error is only logged and leaves the
 * shown list as it was.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import app.net.ApiServices
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.ObjectCallbackAdapter
import feedback.ActivityCallback
import app.observer.BaseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger

class FetchSearchRoomCoroutine(private val keyword: String, private val activity: PKSearchRoomActivity) {

    fun fetch() {
        ApiServices.getService()
                .getBaseList(
                        "/room/search",
                        hashMapOf("keyword" to keyword),
                        activity.keywordState.keyword,
                        activity.keywordState.loaded,
                        activity.keywordState.query,
                        activity.keywordState.pageSize
                )
                .flatMap { ObjectCallbackAdapter(ActivityCallback(activity, 1), 3).apply(it) as io.reactivex.Observable<List<FullRoomBean>> }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchRoomCallback(activity))

    }

    class SearchRoomCallback(private val activity: PKSearchRoomActivity) :
            BaseObserver<List<FullRoomBean>>() {

        override fun onComplete() {}
        /**
         * setNewData replaces the whole list, so each search shows only its own results, not an
         * accumulation.
         */
        override fun onNext(t: List<FullRoomBean>) {
            if (t.isNotEmpty()) {
                activity.adapter?.setNewData(t)
                return
            }
            // An empty result only logs a message, so the previous results stay on screen.
            Logger.log("房间不存在")
        }
        override fun onError(e: Throwable) {
            Logger.log("搜索房间失败: ${e.message}")
        }
    }

}
