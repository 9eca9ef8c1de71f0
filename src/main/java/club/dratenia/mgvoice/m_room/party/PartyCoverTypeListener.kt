/*
 * Records the type picked in a RoomPartyTypeDialog on the shared RoomPartyType first, then hands a
 * CoverListRefreshAction for the same activity to runAfterLayout on its list view.
 */
package club.dratenia.mgvoice.m_room.party

import app.chat.view.runAfterLayout
import app.party.create.CoverListRefreshAction
import club.dratenia.mgvoice.core.model.find.party.RoomPartyType
import club.dratenia.mgvoice.m_room.model.party.RoomPartyTypeDialog

class PartyCoverTypeListener(
    val partyType: RoomPartyType,
    val activity: PartyCoverChooseActivity
) : RoomPartyTypeDialog.OnTypeSelectListener {
    override fun onTypeSelect(partyTypeIn: RoomPartyType) {
        partyType.selectType(partyTypeIn)
        // If either view is null, nothing is queued, but the selection above is already stored.
        activity.refreshRecyclerView?.recyclerView?.runAfterLayout(
            CoverListRefreshAction(
                activity
            ) as () -> Unit
        )
    }
}
