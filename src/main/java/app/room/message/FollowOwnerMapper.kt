package app.room.message

import app.room.api.RetrofitClients
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage

/**
 * Called for each emitted item. t is ignored, so every call sends a new follow request for the
 * same hostId.
 */
class FollowOwnerMapper(private val message: RoomClientFollowOwnerMessage) :
    io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        val followRequest = RetrofitClients.getRoomApi().followUser(message.hostId)
        if (followRequest != null) {
            // Errors of the follow request fall back to an empty stream
            val fallback = io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE
            io.reactivex.internal.functions.ObjectHelper.requireNonNull("next is null")
            return io.reactivex.internal.operators.observable.ObservableOnErrorNext(followRequest, io.reactivex.internal.functions.Functions.justFunction(fallback))
        }
        return null
    }
}
