/*
 * Fetches the call settings for OvoSettingsActivity and fills its state and screen: loading shows
 * first, then either the settings container with both detail rows, or a retry state and an error
 * message.
 */
package app.ui.actions2

import app.about.handlers.RouteHelper
import app.chat.view.showView
import app.common.withHttpResultContext
import app.ovo.stat.OvoCallApiProvider
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity

class OvoSettingsLoader(private val activity: OvoSettingsActivity) {
    suspend fun load() {
        activity.getBinding().ovoEmptyView.showLoading()
        val result = withHttpResultContext {
            OvoCallApiProvider.api.getOvoSettings()
        }
        // The data!! relies on this check; on success the activity's settings, selectedPrice and
        // pendingPrice are stored before the rows are filled from the settings object.
        if (result.isSuccessFulAndDataNotNull()) {
            val settings = result.data!!
            activity.settings = settings
            activity.selectedPrice = settings.my_vdo_call
            activity.pendingPrice = settings.my_vdo_call_price
            activity.getBinding().flOvoSettingsContainer.showView()
            activity.getBinding().settingItemAllowVideoCall.setDetailsText(settings.getSelectedAllowCallStr())
            activity.getBinding().settingItemVideoCallPrice.setDetailsText(settings.getSelectedCallPriceStr())
            activity.getBinding().ovoEmptyView.hide()
        } else {
            // On failure the container is not shown and the activity's settings fields keep their
            // earlier values.
            activity.getBinding().ovoEmptyView.showRetry()
            RouteHelper.postEvent(result.errMsg)
        }
    }
}
