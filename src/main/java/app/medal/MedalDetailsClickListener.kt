/*
 * Handles a tap on a level view. It records the tapped position as the dialog's selected level and
 * binds that level only when the position is inside the loaded list.
 */
package app.medal

import android.view.View
import club.dratenia.mgvoice.m_userhome.badge.DialogMedalDetails

class MedalDetailsClickListener(private val dialog: DialogMedalDetails, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.selectedLevel = position
        val medalLevelBeans = dialog.medalLevels
        if (medalLevelBeans != null && position < medalLevelBeans.size) {
            dialog.bindLevel(dialog.medalLevels!![position])
        }
    }
}
