package club.dratenia.mgvoice.m_room.room.user_list

import club.dratenia.mgvoice.R

class RoomMemberListDialogFragment : OnLineListDialogFragment() {

    override fun getRequestUrl(): String {
        return "/room/{roomId}/user_list/member";
    }

    override fun getTitleFormat(): String {
        return resources.getString(R.string.room_member_count_fmt)
    }
}
