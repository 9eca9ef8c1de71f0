/*
 * Opens the medal chooser dialog for a tapped medal, over the activity that hosts the medal
 * dialog.
 */
package app.user

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.m_userhome.badge.DialogChooseMedal
import club.dratenia.mgvoice.m_userhome.user.UserHomeMedalDialog
import app.common.context.AppContextHolder
import color.ColorResolver

class MedalChooseFunction(private val dialog: UserHomeMedalDialog) :
    Function2<List<MedalLevelBean>, Int, Unit> {
    override fun invoke(list: List<MedalLevelBean>, position: Int) {
        DialogChooseMedal().apply {
            // The chooser gets its own mutable copy of the list, starts at the tapped position and
            // hides its add button.
            medals = list.toMutableList()
            initialPosition = position
            hideAddButton = true
            backgroundColor =
                ColorResolver.getColor(AppContextHolder.context, R.color.black_50_percent_transparent)
        }.show(dialog.activity, "present_medal")
    }
}
