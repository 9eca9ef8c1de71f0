/*
 * Supplies the UserInRoomInfo stored under "inRoomInfo" in an UnderMicDialog's arguments. The cast
 * throws if the arguments or the entry are missing.
 */
package app.room.adapter

import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UnderMicDialog

internal class InRoomInfoProvider(private val dialog: UnderMicDialog) :
    Function0<UserInRoomInfo> {
    override fun invoke(): UserInRoomInfo {
        return dialog.arguments?.getParcelable<UserInRoomInfo>("inRoomInfo") as UserInRoomInfo
    }
}
