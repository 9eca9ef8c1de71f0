/*
 * Opens the announcement dialog under the activity's actionView when room info is loaded. The
 * title, content and an anchor point go to the dialog through its arguments. The click is reported
 * to RoomStatReporter whether or not the dialog opened.
 */
package app.room

import android.os.Bundle
import android.view.View
import app.room.stat.RoomStatReporter
import app.chat.view.isRtlLocale
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.dialog.AnnouncementDialog
import com.blankj.utilcode.util.ScreenUtils

class AnnouncementClickListener(val activity: RoomActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val roomInfo = activity.roomState.roomInfo
        if (roomInfo != null) {
            val array = IntArray(2)
            val view = activity.actionView!!
            view.getLocationInWindow(array)
            val viewWidth = view.width
            // 弹窗横向锚点取控件中心，RTL 时从屏幕右侧计算
            val floatX = if (activity.isRtlLocale()) {
                // For example, with a screen 1080 wide, a view left edge of 900 and a width of
                // 100, RTL gives 1080 - 900 - 50 = 130, while LTR gives 950.
                ScreenUtils.getScreenWidth() - array[0] - viewWidth / 2
            } else {
                array[0] + viewWidth / 2
            }
            // The vertical anchor is the view's bottom edge in window coordinates.
            val floatY = array[1] + view.height
            val announceTitle = roomInfo.announce_title
            val announceContent = roomInfo.announce_content
            val dialog = AnnouncementDialog()
            val bundle = Bundle()
            bundle.putInt("floatX", floatX)
            bundle.putInt("floatY", floatY)
            bundle.putString("title", announceTitle)
            bundle.putString("content", announceContent)
            dialog.arguments = bundle
            dialog.show(activity)
        }
        RoomStatReporter.reportClickInRoom("notice", activity.roomId, activity.getHostId())
    }
}
