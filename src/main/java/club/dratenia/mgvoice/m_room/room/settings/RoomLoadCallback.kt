/*
 * A loaded room is stored on the settings activity and used to rebuild its items. A load error is
 * shown as text on the loading layout.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import app.observer.BaseObserver

internal class RoomLoadCallback(
    private val activity: RoomSettingsActivity
) : BaseObserver<FullRoomBean>() {
    override fun onStart() {}

    override fun onSuccess(fullRoomBean: FullRoomBean) {
        activity.room = fullRoomBean
        activity.buildItems(fullRoomBean)
    }

    override fun onError(e: Throwable) {
        // With no exception message, the generic server-error string is shown instead.
        activity.loadingLayout?.showError(e.message ?: activity.getString(R.string.common_server_error))
    }

}
