/*
 * Handles clicks for two dialogs: action 0 submits the limit-room form of a LimitRoomEditDialog,
 * and any other action dismisses a FamilyMoreDialog.
 */
package app.roomdialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.family.home.FamilyMoreDialog
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog
import kotlinx.coroutines.launch

class FragmentClickListener(
    private val fragment: BaseDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val dialog = fragment as LimitRoomEditDialog
                // Without a selected time, the click does nothing.
                if (dialog.selectedTime != null)
                    // Using the view lifecycle scope cancels the submission if the dialog's view
                    // is destroyed before it finishes.
                    dialog.viewLifecycleOwner.lifecycleScope.launch(
                        block = LimitRoomSubmitCoroutine(dialog)
                    )
            }
            else -> {
                (fragment as FamilyMoreDialog).dismiss()
            }
        }

    }
}
