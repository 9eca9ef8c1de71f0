/*
 * One click listener serving two kinds of target, with mode choosing the kind: 0 means a
 * WheelPickerDialog, any other value a RoomBottomInputView, and a mismatched target throws
 * ClassCastException at the cast.
 */
package countdown.picker

import android.view.KeyEvent
import android.view.View
import app.user.GenderEditCallback
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView

class ClickDispatcher(val target: KeyEvent.Callback, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val dialog = target as WheelPickerDialog
                dialog.dismiss()
                // Only with a listener: the picked index reads both lazyBgAdapter and
                // lazyMedalAdapter, so each must hold at least as many entries as the wheel shows.
                dialog.listener?.let { holder ->
                    val index = dialog.selectedIndex
                    val itemLabel = dialog.items[index]
                    val activity = holder.activity
                    val item = activity.lazyBgAdapter[index]
                    val code = activity.lazyMedalAdapter[index]
                    val dialog1 = GenderEditDialog(activity.self)
                    dialog1.gender = ""
                    dialog1.gender = item
                    dialog1.show()
                    dialog1.genderEditCallback = GenderEditCallback(activity, code, item)
                    dialog1.setOnDismissListener(activity.uploadListener)
                }
            }
            else -> {
                val input = target as RoomBottomInputView
                input.onSendClickListener?.onSendMessage()
                input.editText?.requestFocus()
            }
        }
    }
}
