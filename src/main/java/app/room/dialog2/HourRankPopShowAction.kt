/*
 * Reports that the hourly rank popup was shown, using the room and host ids read from the dialog
 * at the time it is invoked.
 */
package app.room.dialog2

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment

class HourRankPopShowAction(private val dialog: HourRankDialogFragment) : () -> Unit {

    override fun invoke() {
        // Both roomId and roomArg must be set beforehand, or the !! throws; an empty host id is
        // sent as "-1".
        val roomId = dialog.roomId!!
        val hostId = dialog.roomArg!!
        SalamStatManager.getInstance().statEvent(
            "torririx_popShow",
            hashMapOf<String, Any>(
                "torririx_popName_var" to "roomHoursListPopup",
                "torririx_hostId_var" to if (hostId.isEmpty()) "-1" else hostId,
                "torririx_roomId_var" to roomId
            )
        )
    }
}
