/*
 * Builds, when invoked, the same network-unavailable dialog with retry and exit buttons. Its
 * choices go to a TimeoutCallback, so retry restarts the offline countdowns instead of rejoining
 * the channel.
 */
package app.room.dialogs

import app.chat.helper.BackTipsDialog
import club.dratenia.mgvoice.R

class NetworkErrorDialogFactory(private val handler: RoomLoadingDialogHandler) :
    () -> BackTipsDialog {
    override fun invoke(): BackTipsDialog {
        return BackTipsDialog(
            handler.activity,
            handler.resources.getString(R.string.notice_network_unavailable)
        ).apply {
            confirmText = handler.resources.getString(R.string.retry)
            cancelText = handler.resources.getString(R.string.room_mini_room_exit)
            dismissListener = RoomLoadingDialogHandler.TimeoutCallback(handler)
        }
    }
}
