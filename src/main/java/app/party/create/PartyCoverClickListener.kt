/*
 * Selects a party cover type on click, redraws every adapter item after the next layout, and
 * updates the apply button.
 */
package app.party.create

import android.view.View

import club.dratenia.mgvoice.core.model.find.party.RoomPartyType
import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity

import app.chat.view.runAfterLayout

class PartyCoverClickListener(
    private val partyType: RoomPartyType,
    private val activity: PartyCoverChooseActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicking the type that is already selected does nothing.
        if (partyType != activity.selectedType) {
            activity.selectedType = partyType
            activity.refreshRecyclerView?.recyclerView?.runAfterLayout {
                activity.coverAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
            }
            // Always true here, since selectedType was just set to a non-null type.
            activity.applyButton?.isEnabled = activity.selectedType != null
        }
    }

}
