/*
 * Turns each follow tap into a collect request for the message's room, or into nothing if the
 * message is already followed.
 */
package app.room.message

import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowMessage
import app.room.api.RetrofitClients
import io.reactivex.Observable
import io.reactivex.functions.Function

class FollowCheckFunction(
    provider: ClientFollowMessageProvider,
    private val message: RoomClientFollowMessage
) : Function<Any, Observable<*>?> {
    override fun apply(it: Any): Observable<*>? {
        // 已关注时直接以错误结束，错误会被空流替换
        return (if (message.isFollowed) {
            Observable.error<Any?>(RuntimeException())
        } else {
            RetrofitClients.getRoomApi()
                .collectRoom(message.room.id)
        })?.onErrorResumeNext(Observable.empty())
    }

}
