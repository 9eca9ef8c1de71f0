/*
 * Builds, when invoked, the network-unavailable dialog with retry and exit buttons, which the
 * handler uses lazily as its connect dialog.
 */
package app.room.dialogs

import app.chat.helper.BackTipsDialog
import club.dratenia.mgvoice.R

class ConnectErrorDialogFactory(private val handler: RoomLoadingDialogHandler):()->BackTipsDialog{
    override fun invoke(): BackTipsDialog {
        return BackTipsDialog(handler.activity, handler.resources.getString(R.string.notice_network_unavailable)).apply {
            confirmText = handler.resources.getString(R.string.retry)
            cancelText = handler.resources.getString(R.string.room_mini_room_exit)
            // The callback gets this dialog so that retry can rejoin the voice channel and then
            // dismiss it.
            dismissListener = RoomLoadingDialogHandler.RetryCallback(handler, this)
        }
    }
}
