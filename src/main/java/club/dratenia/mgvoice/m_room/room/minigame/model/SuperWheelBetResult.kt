/*
 * Holds a balance; getFormattedBalance divides it by 100, so 12345.0 yields 123.45.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep

@Keep
data class SuperWheelBetResult(val balance: Double) {
    fun getFormattedBalance() = (balance / 100).toDouble()
    override fun toString() = "SuperWheelBetResult(balance=${String.format("%f", balance)})"
}
