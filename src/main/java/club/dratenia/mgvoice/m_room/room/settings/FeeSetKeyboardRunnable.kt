/*
 * Posted runnable that opens the soft keyboard on the fee field, doing nothing if the fragment is
 * already detached.
 */
package club.dratenia.mgvoice.m_room.room.settings

import com.blankj.utilcode.util.KeyboardUtils

class FeeSetKeyboardRunnable(private val fragment: RoomFeeSetDialogFragment) : Runnable {
    override fun run() {
        if (fragment.isDetached) {
            return
        }
        KeyboardUtils.showSoftInput(fragment.feeEditText!!)
    }
}
