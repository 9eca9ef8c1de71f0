package app.room2

import android.view.View
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel

/** Clicks on the entries of the room's slide list (games and others); each does nothing unless overridden. */
interface SlideClickListener {

    fun onMessageClick(isRed: Int, view: View?) {}

    fun onHeaderClick(view: View?) {}

    fun onAnniversaryGiftClick(view: View?, position: Int, flag: String?) {}

    /** A mini game (morra PK list) entry. */
    fun onMorraPkListClick(position: Int, view: View?) {}

    /** A wheel game entry. */
    fun onSpinClick(view: View?, model: WheelGameModel?, position: Int) {}

    fun onFooterClick(view: View?) {}

    fun onTagClick(view: View?, id: String?) {}

    fun onCrystalClick(view: View?, msg: BurstcrystalPgUpdateMsg, position: Int) {}

    fun onRoomPkClick(view: View?, roomPK: RoomPK, position: Int) {}
}
