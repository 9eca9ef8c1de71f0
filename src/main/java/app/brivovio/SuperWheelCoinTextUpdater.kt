/*
 * Observer that writes each coin value into the fragment's coin text view with
 * formatFloorTwoDecimals, the same way SuperWheelCoinDisplayer does.
 */
package app.brivovio

import app.common.formatFloorTwoDecimals
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

class SuperWheelCoinTextUpdater(private val fragment: SuperWheelDialogFragment) :
    (Double) -> Unit {
    override fun invoke(coin: Double) {
        fragment.coinTv.text = coin.formatFloorTwoDecimals()
    }
}
