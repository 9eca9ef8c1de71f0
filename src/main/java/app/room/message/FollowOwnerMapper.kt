package app.room.message

import app.room.api.RetrofitClients
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage

/**
 * Called for each emitted item. t is ignored, so every call sends a new follow request for the
 * same hostId.
 */
class FollowOwnerMapper(private val message: RoomClientFollowOwnerMessage) :
    io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any>> {
    override fun apply(t: Any): io.reactivex.ObservableSource<Any> {
        val followRequest = RetrofitClients.getRoomApi().followUser(message.hostId)
        // Errors of the follow request fall back to an empty stream
        return followRequest.onErrorResumeNext(io.reactivex.Observable.empty())
    }
}
