/*
 * Posted runnable that moves the cursor to the end of the notice title field and opens the soft
 * keyboard on it; a null text puts the cursor at 0.
 */
package club.dratenia.mgvoice.m_room.room.settings

import com.blankj.utilcode.util.KeyboardUtils

class NoticeEditFocusRunnable(private val activity: RoomNoticeEditActivity) : Runnable {
    override fun run() {
        activity.binding?.titleEdit?.let {
            it.setSelection(it.editableText?.length ?: 0)
        }
        KeyboardUtils.showSoftInput(activity.binding?.titleEdit!!)
    }
}
