package app.redpacket

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog

class RedPacketPagerAdapter(private val listDialog: RoomRedPacketListDialog, activity: FragmentActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    /**
     * Each page shows the bag at its position. When that page's countdown finishes, the dialog
     * removes the previous bag.
     */
    override fun createFragment(position: Int): Fragment {
        return RedPacketListItemFragment.newInstance(
            listDialog.luckyBags[position],
            listDialog.roomId
        ).apply {
            actionListener = {
                listDialog.removePreviousBag()
            }
        }
    }

    /**
     * The count reads luckyBags live, so the list must still hold a bag at each position when its
     * page is created.
     */
    override fun getItemCount(): Int {
        return listDialog.luckyBags.size
    }
}
