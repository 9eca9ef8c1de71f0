/*
 * Uses the type code to send a click to one of three dialog actions. The shared BaseDialogFragment
 * is cast to the dialog class that each code expects. Type 0 starts an identity cancel. Type 1 and
 * every other code close the dialog, but in different ways.
 */
package app.room.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.m_room.daily_sign_in.DialogSignInLuckyDrawResult
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetRoomIdentityDialog
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog
import kotlinx.coroutines.launch

/**
 * 对话框点击监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - fragment：BaseDialogFragment，宿主对话框。
 * - type：Int，决定执行哪一种点击行为。
 *
 * Behavior：
 * - type 为 0 时在视图生命周期中启动取消身份的协程。
 * - 否则`Dismiss`对话框。
 */
internal class DialogDismissClickListener(
    val fragment: BaseDialogFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A type code that does not match the fragment's class makes this cast throw a
                // ClassCastException.
                val dialog = fragment as SetRoomIdentityDialog
                // The coroutine is scoped to the dialog's view lifecycle, so it is cancelled once
                // that view is destroyed.
                dialog.viewLifecycleOwner.lifecycleScope.launch {
                    dialog.cancelIdentity()
                }
            }

            // Type 1 uses dismissAllowingStateLoss, so it can close even after the host has saved
            // its state. Other codes use plain dismiss.
            1 -> {
                (fragment as RechargeReturnPointDialog).dismissAllowingStateLoss()
            }

            else -> {
                (fragment as DialogSignInLuckyDrawResult).dismiss()
            }
        }
    }

}
