/*
 * Click listener that picks its action from type: 0 dismisses the target as a BaseRemindDialog;
 * any other value treats the target as a MoreOperateDialog and, when its dialogRef is set, shows a
 * GiftEffectAdjustDialog on the owner's fragment manager.
 */
package app.dialog

import android.view.View
import app.room.action.FlyEffectCallback
import club.dratenia.mgvoice.m_room.room.dialog.GiftEffectAdjustDialog
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog

class ClickDispatcher(
    private val target: View.OnCreateContextMenuListener,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as BaseRemindDialog).dismiss()
            else -> {
                val callback = (target as MoreOperateDialog).dialogRef
                if (callback != null) {
                    val owner = callback.callback
                    val dialog = GiftEffectAdjustDialog()
                    dialog.effectConfig = FlyEffectCallback(owner)
                    // Nothing is shown when owner.fragment is null.
                    owner.fragment?.let { dialog.show(it.supportFragmentManager, "gift_effect") }
                }
            }
        }
    }
}
