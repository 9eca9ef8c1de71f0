/*
 * Shows a room-role badge as the view's background: member, admin and owner each map to a
 * drawable, and the view is made visible before the role is checked.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import club.dratenia.mgvoice.R

import app.chat.view.setGone
import app.chat.view.showView

class RoomRoleView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    /// 设置用户类型
    fun setUserRole(userRole: String) {
        showView()
        val img = when (userRole) {
            /**用户房间类型：房间普通成员**/
            "member" -> {
                /**显示普通 vip 图片**/
                R.drawable.room_ic_vip
            }
            /**用户房间类型：房间管理员**/
            "admin" -> {
                /**展示**/
                /**显示普通 Admin 图片**/
                R.drawable.room_ic_manager
            }
            /**用户房间类型：房间所有者**/
            "owner" -> {
                /**展示**/
                /**显示普通 Owner 图片**/
                R.drawable.room_ic_room_owner
            }
            else -> {
                /**其他类型不展示**/
                setGone()
                // Any other role hides the view and passes 0, which clears the background rather
                // than leaving the previous badge.
                0
            }
        }
        setBackgroundResource(img)
    }
}
