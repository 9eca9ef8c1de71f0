package app.room.message

import app.room.api.RetrofitClients
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage

/**
 * Called for each emitted item. t is ignored, so every call sends a new follow request for the
 * same hostId.
 */
class FollowOwnerMapper(private val message: RoomClientFollowOwnerMessage) :
    vv.d_2<Any, Any?> {
    override fun apply(t: Any): Any? {
        val followRequest = RetrofitClients.getRoomApi().followUser(message.hostId)
        if (followRequest != null) {
            // Errors of the follow request fall back to an empty stream
            val fallback = io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(fallback, "next is null")
            return io.reactivex.internal.operators.observable.ObservableOnErrorNext(followRequest, xv.a_2.g_2(fallback), false)
        }
        return null
    }
}
