package room

import android.app.Activity
import club.dratenia.mgvoice.m_room.room.RoomActivity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * The room's bottom bar when a one-to-one call takes over the screen: the keyboard and the
 * expression panel are put away.
 */
object RoomBottomViewController {
    @JvmStatic
    fun hide(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
        (activity as? RoomActivity)?.hideExpressionPanel()
    }
}
