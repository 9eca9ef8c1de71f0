/*
 * Loads a user's joined rooms through PagedDataLoader, replacing only the refresh path. On refresh
 * the response goes through RoomListMapper, which writes the paging params, showEmpty and
 * recentEmpty on this loader while mapping. Those fields are therefore updated before
 * view.showData runs.
 */
package melvezo

import app.net.ApiServices
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.room.user_room_list.UserJoinedRoomListFragment
import app.observer.BaseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * 房间列表数据加载 Loader
 *
 */
class UserJoinedRoomLoader(val userId:String,fragment: UserJoinedRoomListFragment, url: String) : PagedDataLoader<BaseRoomBean>(fragment, url, BaseRoomBean::class.java) {

    /**
     * Set by RoomListMapper on each refresh, and true when that page held no rooms.
     */
    var recentEmpty = false

    override fun load(refresh: Boolean) {
        if (refresh) {
            // Network work runs on the io scheduler and results arrive on the main thread.
            // AutoDispose ends the subscription with the view's lifecycle owner.
            ApiServices.getService().getBaseList(url, query, params.keyword, params.loaded, params.query, params.pageSize).flatMap(
                RoomListMapFunction(RoomListMapper(this))
            ).map { it as List<BaseRoomBean> }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).`as`(com.uber.autodispose.AutoDispose.autoDisposable<List<BaseRoomBean>>(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.liftCycleOwner))).subscribe(object :
                BaseObserver<List<BaseRoomBean>>() {

                override fun onComplete() {}
                override fun onNext(baseRoomBeans : List<BaseRoomBean>) {
                    // showEmpty holds the has_more value that RoomListMapper copied from this
                    // response.
                    view.showData(baseRoomBeans, showEmpty)
                }
                override fun onError(e: Throwable) {
                    view.onError(e)
                }
            })
        } else {
            // Loads that are not refreshes use the base class's behaviour unchanged.
            super.load(refresh)
        }
    }

}
