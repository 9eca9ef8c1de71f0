package gift.receiver

import app.common.fragment.FragmentUtils
import app.gift.countdown.RoomFreeGiftClaimDialogHelper
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceTipDialogFragment
import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelGiftReceiverViewV2

/**
 * The free gift entrance on the gift panel, called with the entrance's status: 2 (a claim is
 * ready) opens the claim dialog, which turns the panel to the backpack page once claimed; any other
 * status opens the rules tip.
 */
class FreeGiftEntranceHandler(private val receiverView: GiftPanelGiftReceiverViewV2) : (Int) -> Unit {
    override fun invoke(status: Int) {
        val activity = FragmentUtils.findActivity(receiverView) ?: return
        val freeGift = receiverView.freeGift
        if (status == 2 && freeGift != null) {
            RoomFreeGiftClaimDialogHelper.show(activity, freeGift) { ScrollToPageAction(receiverView).invoke() }
        } else {
            RoomFreeGiftEntranceTipDialogFragment().show(activity.supportFragmentManager, "freeGiftTip")
        }
    }
}
