/*
 * Room version of the send-amount picker. refreshSendAmount looks for the enclosing fragment, or
 * failing that the activity, and uses it only if it is a RoomController. It sets the amount from
 * that controller's mode, or 1 without one, then collapses the picker.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.amount

import android.content.Context
import android.util.AttributeSet
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView
import app.room.contract.RoomController
import app.common.fragment.FragmentUtils

class RoomGiftPanelSendAmountSelectView(context: Context, attrs: AttributeSet?) :
    GiftPanelSendAmountSelectView(context, attrs, 0) {
    private fun getRoomManager(): RoomController? {
        // The room screen is an activity that is itself the RoomController
        val fragment = FragmentUtils.findFragment(this) ?: FragmentUtils.findActivity(this)
        return if (fragment is RoomController) fragment else null
    }

    fun refreshSendAmount() {
        val manager = getRoomManager()
        setSendAmount(manager?.getMode() ?: 1)
        collapse()
    }
}
