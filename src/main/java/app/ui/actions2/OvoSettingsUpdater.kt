/*
 * Sends the video-call flag and price to the server as OvoSettingParams; the callback runs only
 * when the response succeeds with non-null data, otherwise errMsg is posted through RouteHelper.
 */
package app.ui.actions2

import app.about.handlers.RouteHelper
import app.common.withHttpResultContext
import app.ovo.stat.OvoCallApiProvider
import club.dratenia.mgvoice.ovo.call.model.OvoSettingParams

class OvoSettingsUpdater(
    private val callback: () -> Unit,
    private val vdoCallFlag: Int,
    private val vdoCallPrice: Int,
) {

    suspend fun update() {
        val result = withHttpResultContext {
            OvoCallApiProvider.api.updateOvoSettings(OvoSettingParams(vdoCallFlag, vdoCallPrice))
        }
        if (result.isSuccessFulAndDataNotNull()) {
            callback()
        } else {
            RouteHelper.postEvent(result.errMsg)
        }
    }
}
