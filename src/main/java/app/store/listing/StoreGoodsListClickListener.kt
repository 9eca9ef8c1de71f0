/*
 * Serves two activities through one listener. On StoreGoodsListActivity, the insets callback moves
 * the goods title container below the system bar. On UserGreetListActivity, the item child click
 * callback handles the edit and delete buttons of a greet text row. Each callback checks the
 * activity type first and does nothing for any other activity.
 */
package app.store.listing

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetTxtAdapter
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity
import club.dratenia.mgvoice.store.list.StoreGoodsListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.BaseActivity
import org.parceler.Parcels
import app.about.handlers.RouteHelper.buildPostcard

class StoreGoodsListClickListener(private val activity: BaseActivity) : OnApplyWindowInsetsListener,
        BaseQuickAdapter.OnItemChildClickListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (activity as? StoreGoodsListActivity)?.let { a ->
            val params = (a.binding!!.goodsTitleContainerId.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The margin equals the top system window inset, so a 72 px status bar gives a 72
                // px top margin.
                this.topMargin = insets.systemWindowInsetTop
            }
            // Assigning layoutParams again makes the view apply the changed margin.
            a.binding!!.goodsTitleContainerId.layoutParams = params
        }
        return insets
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        val activity = activity as? UserGreetListActivity ?: return
        // Clicks from an adapter other than GreetTxtAdapter, or at a position with no item, are
        // ignored.
        val item = (adapter as? GreetTxtAdapter)?.getItem(position) ?: return
        //编辑
        if (view.id == R.id.ib_room_greet_edit) {
            // The update screen is opened for a result under request code 16. A greet with no id
            // is sent as 0.
            buildPostcard("/me/user_greet_update")
                    .withParcelable("data", Parcels.wrap(item.getArgs()))
                    .withLong("greetId", item.greetTxt?.id ?: 0L)
                    .withString(
                            "greetText",
                            item.greetTxt?.greet_txt
                    ).navigation(activity, 16)
        } else if (view.id == R.id.ib_room_greet_del) {
            val title = activity.getString(R.string.room_greet_txt_del_confirm)
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString("message", title)
            }
            dialog.okText =
                    activity.getString(R.string.common_ok)
            dialog.cancelText = activity.getString(R.string.common_cancel)
            // Deletion happens only through this listener, which receives the activity, the
            // clicked position and the item.
            dialog.listener = club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetDeleteListener(activity, position, item)
            dialog.show(activity)
        }
    }
}
