/*
 * Fetches app update info and stores it on the activity, even when null. With a non-null result
 * whose version is non-empty, or while isNavigating is set, it marks the new-version row or shows
 * a newest-version toast; the update dialog appears only while navigating. Both flags are cleared
 * whatever the outcome.
 */
package app.about.handlers

import app.common.withHttpContext
import app.net.ApiServices
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.about.AboutActivity
import club.dratenia.mgvoice.core.model.hasNewVersion
import club.dratenia.mgvoice.core.model.showAppUpdateDialogIfNeed
import toast.ToastUtil

suspend fun AboutActivity.checkUpdate() {
    val appUpdateBean = withHttpContext {
        ApiServices.getService().getAppUpdateInfo()
    }
    this@checkUpdate.appUpdateBean = appUpdateBean
    if (appUpdateBean != null) {
        if (!appUpdateBean.version.isNullOrEmpty() || isNavigating) {
            if (appUpdateBean.hasNewVersion()) {
                binding?.aboutAppCheckNewVersion?.setDetialDrawable(R.drawable.ic_app_update_new)
                if (isNavigating) {
                    appUpdateBean.showAppUpdateDialogIfNeed(this@checkUpdate, true)
                }
            } else {
                ToastUtil.show(R.string.app_is_newest_now)
            }
        }
    }
    isNavigating = false
    isFlowCollecting = false
}
