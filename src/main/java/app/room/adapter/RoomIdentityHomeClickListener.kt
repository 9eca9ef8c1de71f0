/*
 * Uses the type code to pick between two targets. With 0, the target is a SetRoomIdentityDialog
 * and setMember runs in a coroutine tied to its view lifecycle. With any other code, the target is
 * a LevelUserBean and the click goes to the home page route for that user. A type that does not
 * match the target makes the cast throw.
 */
package app.room.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetRoomIdentityDialog
import app.about.handlers.RouteHelper
import kotlinx.coroutines.launch

/**
 * 房间身份设置与用户主页点击监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - target：Any，点击处理目标。
 * - type：Int，决定执行哪一种点击行为。
 *
 * Behavior：
 * - type 为 0 时在视图生命周期中启动设置成员的协程。
 * - 否则跳转到该用户的主页。
 */
internal class RoomIdentityHomeClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = target as SetRoomIdentityDialog
                // The coroutine is cancelled if the dialog's view is destroyed first.
                dialog.viewLifecycleOwner.lifecycleScope.launch {
                    dialog.setMember()
                }
            }
            else -> {
                val userItem = target as LevelUserBean
                // The item's id is passed as the userId argument on the route's postcard before
                // navigation.
                RouteHelper.buildPostcard("/me/home_page")
                    .apply {
                        withString("userId", userItem.id)
                    }
                    .navigation()
            }
        }
    }

}
