/*
 * Makes a tap on a warning text its single selection, records the index, redraws the list and
 * enables the confirm button.
 */
package app.roomdialog

import android.view.View
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminWarnDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class WarnTextItemClickListener(
    private val dialog: SuperAdminWarnDialog,
    private val button: DrawableButton?,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val d = dialog
        // Every flag is cleared first, so only the tapped text stays selected.
        d.selectedWarnTexts.forEach {
            it.isSelected = false
        }
        d.selectedWarnTexts[position].isSelected = true
        d.selectedIndex = position
        (d.warnTextAdapter as BaseQuickAdapter<*, *>).notifyDataSetChanged()
        // Adapter positions are never negative, so every tap enables the button; this listener
        // never disables it again.
        if (d.selectedIndex >= 0)
            button?.isEnabled = true
    }
}
