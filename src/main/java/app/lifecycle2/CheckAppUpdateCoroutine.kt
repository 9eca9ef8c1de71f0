/*
 * Fetches update info over HTTP. Only a non-empty version marks the activity's network as ready
 * and posts "tag_app_need_update" with the update.
 */
package app.lifecycle2

import app.common.withHttpContext
import eventbus.EventBus
import app.net.appUpdateCoroutine
import club.dratenia.mgvoice.MainActivity
import club.dratenia.mgvoice.core.model.AppUpdateBean

internal suspend fun checkAppUpdate(activity: MainActivity) {
    val update: AppUpdateBean? = withHttpContext { appUpdateCoroutine() }
    val version = update?.version
    if (update == null || version.isNullOrEmpty()) return
    activity.networkReady = true
    EventBus.post("tag_app_need_update", update)
}
