/*
 * Shows the activity's current keepsake name, or an empty string when keepsake or name is null.
 */
package app.room.ui2

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity

class KeepsakesNameRunnable(val activity: CpBindActivity) : Runnable {
    override fun run() {
        activity.vb.tvCurrentKeepsakesName.text =
            activity.keepsakes?.name ?: ""
    }
}
