/*
 * Handles a click on a bag's join button: a bag whose status isn't 1 and whose task id isn't 0
 * shows the fragment's message for that bag.
 */
package app.redpacket

import android.view.View
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment

class RedPacketJoinClickListener(
    private val fragment: RedPacketListItemFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.luckyBag!!.status != 1 && fragment.luckyBag!!.taskType?.taskId != 0) {
            fragment.showMessage(fragment.luckyBag!!)
            return
        }
    }
}
