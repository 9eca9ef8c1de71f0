/*
 * Pages a red packet list dialog's lucky bags with ViewPager2, one list item fragment per bag,
 * reading the list from the dialog on each call.
 */
package app.redpacket

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog

class RedPacketPagerAdapter(private val listDialog: RoomRedPacketListDialog, activity: FragmentActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    /**
     * Each page shows the bag at its position. When that page's countdown finishes, the list
     * dialog closes.
     */
    override fun createFragment(position: Int): Fragment {
        return RedPacketListItemFragment().apply {
            // Bag and room id go into arguments, which the fragment keeps when the state adapter
            // recreates it from saved state.
            arguments = bundleOf(
                "lucky_bag" to listDialog.luckyBags[position],
                "room_id" to listDialog.roomId
            )
            actionListener = RedPacketListDismissAction(listDialog)
        }
    }

    override fun getItemCount(): Int {
        return listDialog.luckyBags.size
    }
}
