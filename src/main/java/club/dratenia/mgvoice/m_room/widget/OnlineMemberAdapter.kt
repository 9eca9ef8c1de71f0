/*
 * Binds each online User to an avatar view, first passing whether the room's user holds a manager
 * role so the avatar's shut-up state is shown accordingly.
 */
package club.dratenia.mgvoice.m_room.widget

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.RoomActivity
import com.chad.library.adapter.base.BaseViewHolder
import app.common.fragment.FragmentUtils

class OnlineMemberAdapter : BaseTorririxQuickAdapter<User, BaseViewHolder> {
    constructor() : super(0) {
        throw NullPointerException()
    }


    constructor(layoutResId: Int, data: MutableList<User>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: User) {
        val user = item
        val itemView = helper.itemView
        // The role is looked up per item from the hosting RoomActivity; outside that activity, or
        // with no room state, it counts as false.
        val fragment = FragmentUtils.findActivity(itemView) as? RoomActivity
        val hasManagerRole = fragment?.roomState?.userInRoom?.hasManagerRole() ?: false
        helper.getView<AvatarBoxView>(R.id.online_member_avatar).apply {
            updateShutUpStatus(user, hasManagerRole)
        }.bindUser(user)

    }
}
