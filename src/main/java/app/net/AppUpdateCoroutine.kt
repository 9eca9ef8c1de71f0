/*
 * Fetches app update info from the shared API service.
 */
package app.net

import club.dratenia.mgvoice.core.model.AppUpdateBean

internal suspend fun appUpdateCoroutine(): AppUpdateBean {
    return ApiServices.getService().getAppUpdateInfo()
}
