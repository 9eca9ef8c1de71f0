/*
 * Gives room dialogs a bottom-sheet window: a cancelable BottomSheetDialogBase with a transparent
 * theme, a SheetStateCallback, and an initial behavior state of 1. Subclasses supply their content
 * through BaseDialogFragment.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.room.dialog2.BottomSheetDialogBase
import app.room.dialog2.SheetStateCallback
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R

abstract class RoomBottomSheetDialogFragment : BaseDialogFragment() {

    override fun dismiss() {
        val dialog = dialog
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        val dialog = dialog
        super.dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // context!! throws if this runs while the fragment is not attached.
        val context: Context = context!!
        val theme = R.style.TransparentSheetDialogTheme
        val sheetDialog = BottomSheetDialogBase(context, theme)
        sheetDialog.cancelable = true
        sheetDialog.canceledOnTouchOutside = true
        // The callback is given the same sheet dialog it is attached to.
        sheetDialog.sheetCallback = SheetStateCallback(sheetDialog)
        sheetDialog.getBehavior().state = 1

        return sheetDialog
    }
}
