/*
 * Observer that shows each coin value in the fragment's coin text view, formatted with
 * formatFloorTwoDecimals.
 */
package app.brivovio

import app.common.formatFloorTwoDecimals
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

class SuperWheelCoinDisplayer(
    private val fragment: SuperWheelDialogFragment
) :
    (Double) -> Unit {
    override fun invoke(coin: Double) {
        fragment.coinTv.text = coin.formatFloorTwoDecimals()
    }
}
