/*
 * Sorts room members with leak speakers first, then online before offline.
 */
package app.room.mic

import club.dratenia.mgvoice.m_room.model.RoomMemberBean

/**
 * isLeakSpeaker 的排最前
 * 其余：在线用户=>离线用户
 * 离线：exit_ts大的排前面
 */
class MemberOrderComparator:Comparator<RoomMemberBean> {
    override fun compare(left: RoomMemberBean, right: RoomMemberBean): Int {
        return if (!left.isLeakSpeaker && !right.isLeakSpeaker){
            if(left.is_online){
                if(right.is_online) 0 else -1
            }else {
                // Two offline members order by exit_ts descending: left 200 and right 100 gives
                // -100, so left comes first.
                if(right.is_online) 1 else (right.exit_ts-left.exit_ts).toInt()
            }
        }else
            if(left.isLeakSpeaker) if(right.isLeakSpeaker) 0 else -1 else 1
    }
}
