/*
 * Toggles the history and help icons together, sliding each by its own offset so they end at
 * different heights.
 */
package app.brivovio

import android.view.View
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment
import app.image.DpConverter

class SuperWheelButtonClickListener(private val fragment: SuperWheelDialogFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val translate = SuperWheelCoinTranslateAnimator()
        translate.invoke(fragment.historyIcon, DpConverter.dpToPx(32f) + DpConverter.dpToPx(12f))
        // The help icon moves one 32 dp step farther than the history icon: 44 dp for history, 76
        // dp for help.
        translate.invoke(fragment.helpIcon, DpConverter.dpToPx(32f) * 2 + DpConverter.dpToPx(12f))
    }

}
