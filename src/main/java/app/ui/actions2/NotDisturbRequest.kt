/*
 * Turns on do-not-disturb through the call API. Only when the response succeeds with data does it
 * log any returned toast text and close the activity. A failed request leaves the activity open.
 */
package app.ui.actions2

import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.ovo.call.model.NotDisturb
import club.dratenia.mgvoice.ovo.call.ui.OvoNotDisturbActivity
import app.common.withHttpResultContext
import logging.Logger
import app.ovo.stat.OvoCallApiProvider

internal suspend fun OvoNotDisturbActivity.requestNotDisturb() {
    val result: CoroutineHttpResult<NotDisturb> = withHttpResultContext { OvoCallApiProvider.api.setNotDisturb() }
    if (result.isSuccessFulAndDataNotNull()) {
        result.data?.run { toast?.let { Logger.log(it) } }
        finish()
    }
}
