/*
 * Routes a click by the integer type. Type 0 treats target as a nullable User and runs a
 * follow-state update in a coroutine. Type 1 clicks the holder's add-cover container. Any other
 * value dismisses a level-change dialog and opens the home tab route on its discover game page.
 */
package app.chat.item

import android.view.View
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.dialog.DialogGameLevelChange
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ItemViewUtils

class ActionClickListener(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch casts target without a check, so a target of the wrong class for its type
        // throws ClassCastException.
        when(type) {
            0 -> {
                val user = target as User?
                val view = v!!
                // Nothing runs if the view has no lifecycle owner, and the coroutine lives in that
                // owner's scope.
                ItemViewUtils.getLifecycleOwner(view)?.let {
                    it.lifecycleScope.launch {
                        user?.let { u -> UserCardProvider.followStat(u, view) }
                    }
                }
            }
            1 -> {
                val holder = target as LifecycleViewHolder
                holder.getView<View>(R.id.add_cover_container).performClick()
            }
            else -> {
                val dialog = target as DialogGameLevelChange
                dialog.dismiss()
                ARouter.getInstance().build("/home/tab")
                    .withString("tab", "discover").withString("page", "game")
                    .navigation()
            }
        }
    }
}
