/*
 * One object serves two hosts, and it casts target to the type each callback needs. Dismissal
 * needs an OvoNotDisturbActivity, and a child click needs a LuckWheelConfigView. Any other target
 * makes the cast throw ClassCastException.
 */
package app.ui.actions2

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import club.dratenia.lib_ui.widget.CheckableLinearLayout
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelConfigView
import club.dratenia.mgvoice.ovo.call.ui.OvoNotDisturbActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Shared callback object: finishes an [OvoNotDisturbActivity] when its dialog is
 * dismissed, and applies the clicked item's value of a [LuckWheelConfigView].
 */
class NotDisturbCallbacks(
    private val target: KeyEvent.Callback
) : BaseDialogFragment.OnDismissListener, BaseQuickAdapter.OnItemChildClickListener {

    override fun onDismiss(dialog: DialogInterface?) {
        (target as OvoNotDisturbActivity).finish()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val configView = target as LuckWheelConfigView
        if (view is CheckableLinearLayout) {
            view.isChecked = true
        }
        // The clicked view is checked even when the position is -1 or past the end of the list. In
        // that case no value is applied.
        if (configView.selectableItems.size > position && position != -1) {
            configView.configLayout?.setValue(configView.selectableItems[position])
        }
    }
}
