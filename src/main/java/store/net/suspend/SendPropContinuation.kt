package store.net.suspend

import store.sendProp

/** Gives one of the user's props to another user. */
class SendPropContinuation(private val toUserId: String, private val propId: Int) : suspend () -> Any {
    override suspend fun invoke(): Any = sendProp(toUserId, propId)
}
