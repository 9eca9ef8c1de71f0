/*
 * Receives loaded keepsakes, stores them on the activity, and then posts name and price refreshes
 * to their views.
 */
package app.room.ui2

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity
import club.dratenia.mgvoice.m_userhome.model.Keepsakes

class KeepsakesUpdateHandler(val activity: CpBindActivity) : (Keepsakes) -> Unit {
    override fun invoke(result: Keepsakes) {
        // Stored before posting, so both runnables read the new value when they run.
        activity.keepsakes = result
        activity.vb.tvCurrentKeepsakesName.post(KeepsakesNameRunnable(activity))
        activity.vb.tvCurrentKeepsakesPrice.post(
            DispatchRunnable(activity, 0)
        )
    }
}
