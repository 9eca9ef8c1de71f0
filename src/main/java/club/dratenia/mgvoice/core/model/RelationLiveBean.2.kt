package club.dratenia.mgvoice.core.model

import app.common.withHttpContext as withHttpContextSimple
import kotlinx.coroutines.launch
import app.net.RelationWithUserContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when coroutineScope is null.
 */
fun RelationBean.update(coroutineScope: CoroutineScope?) {
    coroutineScope?.let {
        it.launch {
            // A null response leaves this bean unchanged.
            withHttpContextSimple(RelationWithUserContinuation(rel_uid, null))?.let { bean ->
                this@update.update(bean)
            }
        }
    }
}

suspend fun RelationBean.updateFromServer() {
    // A null response leaves this bean unchanged.
    withHttpContextSimple(
        RelationWithUserContinuation(rel_uid, null)
    )?.let { update(it) }
}
