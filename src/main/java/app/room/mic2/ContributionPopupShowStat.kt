/*
 * Records a popup-show stat for the contribution list, reading the room id and host id from the
 * dialog it was built with.
 */
package app.room.mic2

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment

class ContributionPopupShowStat(
    private val dialog: ContributionsDialogFragment
) : () -> Unit {
    override fun invoke() {
        // Both !! reads throw if the dialog's roomId or title is null.
        val roomId: String = dialog.roomId!!
        val hostId: String = dialog.title!!
        val params = HashMap<String, Any>()
        params["torririx_popName_var"] = "contributionListPopup"
        // An empty host id is reported as "-1".
        params["torririx_hostId_var"] = if (hostId.isEmpty()) "-1" else hostId
        params["torririx_roomId_var"] = roomId
        SalamStatManager.getInstance().statEvent("torririx_popShow", params)
    }
}
