/*
 * Stores fetched room entries in the presenter's infoCache keyed by room id and moves pendingIds
 * into requestedIds. It resets the presenter on each item, completion or error.
 */
package app.myroom

import club.dratenia.mgvoice.m_room.model.RoomCacheBean
import club.dratenia.mgvoice.m_room.tab.RoomInfoCache
import io.reactivex.observers.DisposableObserver

class RoomCacheObserver(private val presenter: RoomInfoCache) : DisposableObserver<RoomCacheBean>() {
    override fun onComplete() = presenter.reset()

    override fun onError(e: Throwable) = presenter.reset()

    override fun onNext(
        t: RoomCacheBean
    ) {
        if (!isDisposed) {
            t.roomList?.forEach {
                presenter.infoCache.put(it.roomInfo?.id, it)
            }
            presenter.requestedIds.addAll(presenter.pendingIds)
        }
        presenter.reset()
    }
}
