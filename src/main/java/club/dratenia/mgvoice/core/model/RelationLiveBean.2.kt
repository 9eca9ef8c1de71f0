package club.dratenia.mgvoice.core.model

import common.withHttpContextSimple
import ir.o_2
import app.net.RelationWithUserContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Does nothing when coroutineScope is null.
 */
fun RelationBean.update(coroutineScope: CoroutineScope?) {
    coroutineScope?.let {
        o_2.c(it, null, {
            // A null response leaves this bean unchanged.
            withHttpContextSimple(RelationWithUserContinuation(rel_uid, null))?.let { bean ->
                this@update.update(bean)
            }
        }, 3)
    }
}

suspend fun RelationBean.updateFromServer() {
    // A null response leaves this bean unchanged.
    withHttpContextSimple(
        RelationWithUserContinuation(rel_uid, null)
    )?.let { update(it) }
}
