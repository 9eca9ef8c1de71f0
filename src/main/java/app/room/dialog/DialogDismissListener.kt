/*
 * Serves three unrelated callbacks from one object, and each callback casts the same untyped
 * target to a different class. Dismissal closes the gift-pack dialog. Refresh restarts a
 * swipe-refresh dialog page. Window insets move the main activity's container below the top inset.
 * An instance works only for the callback that matches its target's type; any other callback
 * throws ClassCastException.
 */
package app.room.dialog

import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.MainActivity
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageDialogFragment
import club.dratenia.mgvoice.m_room.new_person.NewPersonGiftPackDialog
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class DialogDismissListener(
    val target: Any
) : OnApplyWindowInsetsListener, BaseDialogFragment.OnDismissListener, RefreshRecyclerView.OnRefreshListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (target as NewPersonGiftPackDialog).dismiss()
    }

    override fun onRefresh() {
        val target = target as BaseSwipeRefreshPageDialogFragment<*>
        // The spinner is shown before the presenter is asked to reload.
        target.refreshRecyclerView?.setRefreshing(true)
        target.presenter.refresh()
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val target = target as MainActivity
        // If the container's params are not ConstraintLayout params, or the binding is null, no
        // margin is changed.
        val const = target.binding?.frameContainer?.layoutParams as? ConstraintLayout.LayoutParams
        val insets = windowInsets.getInsets(135)

        // top inset becomes the container's top margin
        const?.setMargins(0, insets.top, 0, 0)
        // The insets are returned unchanged rather than consumed.
        return windowInsets
    }
}
