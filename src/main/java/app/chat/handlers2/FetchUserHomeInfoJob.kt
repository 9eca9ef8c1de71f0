/*
 * Fetches the user home info for the activity's sourceKey inside withHttpContext, sending an empty
 * string when sourceKey is null. The result is stored in the activity's userHomeInfo, which the
 * invite and click handlers read.
 */
package app.chat.handlers2

import app.api2.ApiProvider
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity
import app.common.withHttpContext
import kotlinx.coroutines.CoroutineScope

class FetchUserHomeInfoJob : suspend (CoroutineScope) -> Unit {

    private val activity: ChatDetailActivity

    constructor(activity: ChatDetailActivity) : super() {
        this.activity = activity
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withHttpContext {
            ApiProvider.api.getUserHome(activity.sourceKey ?: "", 1)
        }
        activity.userHomeInfo = result
    }
}
