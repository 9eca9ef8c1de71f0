/*
 * Runnable that shows the offline network message in the web dialog as a load result. It skips
 * this when the activity is already finishing.
 */
package app.web

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.web.WebViewDialogActivity
import app.common.resource.ResourceHelper

class OfflineNetTipRunnable(private val activity: WebViewDialogActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.onLoadResult(
                0.0,
                ResourceHelper.getStr(R.string.offline_net_desc),
                true)
        }
    }
}
