/*
 * Shares one click listener between two targets, chosen by type. With 0, the target is treated as
 * a SetRoomIdentityDialog and setManager runs in a coroutine tied to its view lifecycle. With any
 * other code, the target is treated as a RoomHeaderView and the click goes to its info callback. A
 * type that does not match the target makes the cast throw.
 */
package app.room.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetRoomIdentityDialog
import club.dratenia.mgvoice.m_room.room.widget.RoomHeaderView
import kotlinx.coroutines.launch

/**
 * 房间身份设置与房间头部点击监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - target：Any，点击处理目标。
 * - type：Int，决定执行哪一种点击行为。
 *
 * Behavior：
 * - type 为 0 时在视图生命周期中启动设置管理员的协程。
 * - 否则通知房间头部的点击回调。
 */
internal class RoomIdentityClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = target as SetRoomIdentityDialog
                // The coroutine is cancelled if the dialog's view is destroyed before setManager
                // finishes.
                dialog.viewLifecycleOwner.lifecycleScope.launch {
                    dialog.setManager()
                }
            }

            else -> {
                val headerView = target as RoomHeaderView
                // If no header listener is set, the click does nothing.
                headerView.onHeaderClickListener?.onInfoClick()
            }
        }
    }

}
