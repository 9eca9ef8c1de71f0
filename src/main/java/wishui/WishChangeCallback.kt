package wishui

import club.dratenia.mgvoice.m_room.room.dialog.MakeWishDialog

/**
 * Told by the make-a-wish dialog's slots (kind 1) when a gift is picked: the wish button is usable once any slot
 * holds a gift.
 */
class WishChangeCallback(private val dialog: MakeWishDialog, kind: Int) : () -> Unit {

    override fun invoke() {
        dialog.createWishButton?.isEnabled =
            listOf(dialog.wishView1, dialog.wishView2, dialog.wishView3).any { it?.curWish?.isEmpty() == false }
    }
}
