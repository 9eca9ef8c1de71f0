/*
 * Passes a tap on an online member row to the view's onlineMembersListener. If no listener is set,
 * the tap is ignored.
 */
package app.room.callbacks

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.widget.RoomOnlineMembersView
import com.chad.library.adapter.base.BaseQuickAdapter

class RoomOnlineMemberClickListener(
    val owner: RoomOnlineMembersView,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val onlineMembersListener = owner.onlineMembersListener
        if (onlineMembersListener != null) {
            // The adapter's data must hold User objects at the tapped position, or the cast
            // throws.
            onlineMembersListener.onMemberClick(adapter.getData().get(position) as User)
        }
    }
}
