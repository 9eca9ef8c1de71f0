package userlevel

import android.content.DialogInterface
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment

/**
 * Forgets the badge dialog once it is dismissed, so the next badge doesn't try to dismiss it again.
 */
class BadgeDismissListener : BaseDialogFragment.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        AwardedBadgeManager.dialogRef = null
    }
}
