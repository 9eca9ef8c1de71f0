/*
 * Keeps one shared in-memory store of room aggregation info, keyed by room id, that is filled by
 * batch requests or direct puts. requestRoomInfos sends only ids not in requestedIds, sets loading
 * and hands the response to a RoomCacheObserver. Further requests are ignored until reset() clears
 * loading.
 */
package club.dratenia.mgvoice.m_room.tab

import app.room.api.RetrofitClients
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import app.memcache.LruCache2
import app.myroom.RoomCacheObserver

class RoomInfoCache {

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomInfoCache()
        }
    }

    private var subscription: RoomCacheObserver? = null

    private var loading = false

    val requestedIds: MutableSet<String> = mutableSetOf()
    val pendingIds: MutableList<String> = mutableListOf()
    val infoCache: LruCache2<String, RoomAggregationInfo> = LruCache2()

    fun requestRoomInfos(ids: ArrayList<String>) {
        // Only one batch may be in flight, so calls made while loading are dropped rather than
        // queued.
        if (ids.isEmpty() || loading) {
            return
        }

        pendingIds.clear()
        ids.forEach { id ->
            if (!requestedIds.contains(id)) {
                pendingIds.add(id)
            }
        }

        if (pendingIds.isEmpty()) {
            return
        }


        // pendingIds [a, b] prints as "[a, b]", so the query becomes "a, b", with a space after
        // each comma.
        loading = true
        // ids are sent as a comma separated list without brackets
        val request =
            RetrofitClients.getRoomApi()
                .getRoomCache(pendingIds.toString().replace("[", "").replace("]", ""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = RoomCacheObserver(this)
        request.subscribe(observer)
        subscription = observer

    }


    fun getRoomInfo(id: String): RoomAggregationInfo? {
        return infoCache.map[id]
    }

    /** Stores an aggregation fetched elsewhere (the room screen), so later reads of the room hit the cache. */
    fun putRoomInfo(id: String, info: RoomAggregationInfo?) {
        // A null info is ignored, which leaves any entry already cached for the id unchanged.
        info?.let { infoCache.put(id, it) }
    }

    fun reset() {
        loading = false
        pendingIds.clear()
    }
}
