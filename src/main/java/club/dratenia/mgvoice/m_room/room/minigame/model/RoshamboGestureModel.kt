/*
 * Selectable roshambo gesture whose option code picks a localized name.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

@Keep
data class RoshamboGestureModel(
    val name: String,
    val icon: Int,
    val option: Int
) {
    /**
     * Body property, so it is not part of equals, hashCode or copy.
     */
    var isSelected = false
    fun getGestrue(): String {
        // Option 1 is scissors, 2 rock and 3 paper, read from string resources; any other value
        // returns the literal "unknown".
        return when (option) {
            1 -> ResourceHelper.getStr(R.string.roshambo_scissors)
            2 -> ResourceHelper.getStr(R.string.roshambo_rock)
            3 -> ResourceHelper.getStr(R.string.roshambo_paper)
            else -> "unknown"
        }
    }

    fun selectedMark() {
        isSelected = true
    }

    fun unselectedMark() {
        isSelected = false
    }

}
