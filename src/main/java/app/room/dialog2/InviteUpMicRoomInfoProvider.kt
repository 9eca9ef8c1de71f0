/*
 * Reads the FullRoomBean stored under "RoomInfo" in the dialog's arguments; the non-null cast
 * throws when it is absent.
 */
package app.room.dialog2

import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog

/**
 * 从参数中读取房间信息
 */
class InviteUpMicRoomInfoProvider(private val dialog: InviteUpMicDialog) : () -> FullRoomBean {
    override fun invoke(): FullRoomBean = dialog.arguments?.getParcelable<FullRoomBean>("RoomInfo") as FullRoomBean
}
