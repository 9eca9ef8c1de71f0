/*
 * Adapts four different callback interfaces onto the objects they act on. Each override casts
 * `target` to the type it needs, so any call other than the one the instance was built for fails
 * with a ClassCastException.
 */
package app.roomdialog

import android.content.DialogInterface
import android.view.View
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

// One instance serves a single callback; `target` holds the object that callback works on.
class DialogEventListener(private val target: Any) : BaseQuickAdapter.OnItemClickListener, io.reactivex.functions.Function<Any, ArrayList<*>>, BaseDialogFragment.OnDismissListener, RefreshRecyclerView.OnRefreshListener {
    /**
     * `target` must be a function from Any whose result is an ArrayList, or the result cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(from: Any): ArrayList<*> {
        // Delegates to the wrapped mapping function
        return (target as (Any) -> Any?).invoke(from) as ArrayList<*>
    }

    override fun onRefresh() {
        (target as FamilyNotificationsActivity).run {
            presenter.refresh()
        }
    }

    /**
     * Closing the dialog reloads the golden-eggs info when the room config exists.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        (target as RoomActivity).roomState.roomConfig?.loadGoldenEggsInfo()
    }

    /**
     * Keeps exactly one reason selected by clearing the old bean's flag before marking the tapped
     * one, then asks the dialog to redraw.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val d = target as LimitRoomEditDialog
        d.selectedReason?.isSelected = false
        d.selectedReason = d.reasonItems[position]
        d.selectedReason?.isSelected = true
        d.refreshSelection()
    }
}
