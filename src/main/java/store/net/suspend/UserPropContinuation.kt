package store.net.suspend

import store.userProp

/** Uses one of the user's props. */
class UserPropContinuation(private val propId: Int, private val triggerUniqueId: Int?) : suspend () -> Any {
    override suspend fun invoke(): Any = userProp(propId, triggerUniqueId)
}
