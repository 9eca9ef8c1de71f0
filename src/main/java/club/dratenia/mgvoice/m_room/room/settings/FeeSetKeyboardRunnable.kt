package club.dratenia.mgvoice.m_room.room.settings

import util.KeyboardHelper

class FeeSetKeyboardRunnable(private val fragment: RoomFeeSetDialogFragment) : Runnable {
    override fun run() {
        // This runs later, so the fragment may already be detached.
        if (fragment.isDetached) {
            return
        }
        KeyboardHelper.showKeyboard(fragment.feeEditText!!)
    }
}
