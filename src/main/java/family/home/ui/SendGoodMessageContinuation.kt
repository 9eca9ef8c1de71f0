package family.home.ui

import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.core.widget.ConfirmDialog

/**
 * The family star level dialog's "view info" button: opens the family earnings page, where the
 * month's star level and its rules are shown.
 */
class SendGoodMessageContinuation : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        RouteHelper.buildPostcard("/family/earning").navigation(dialog.activity)
        return false
    }
}
