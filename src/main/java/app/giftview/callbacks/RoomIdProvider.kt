/*
 * Returns the dialog's room_id argument; the cast throws when the arguments or that value are
 * missing.
 */
package app.giftview.callbacks

import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog

class RoomIdProvider(private val dialog: BgMusicBottomDialog) : Function0<String> {
    override fun invoke(): String = dialog.arguments?.getString("room_id") as String
}
