/*
 * Selectable coin option holding an icon resource, a bean fee and a name, titled by the formatted
 * fee.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import app.room.roshambo.RoshamboPriceFormatter

@Keep
data class RoshamboCoinModel(val icon: Int, val feeBean: Double, val name: String = "") {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var isSelected = false
    fun getTitle(): String = RoshamboPriceFormatter.formatBeans(feeBean)
    fun selectedMark() {
        isSelected = true
    }

    fun unselectedMark() {
        isSelected = false
    }

}
