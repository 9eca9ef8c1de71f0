package app.brivovio

import app.common.formatFloorTwoDecimals
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioDialogFragment

class BrivoVioCoinTextUpdater(private val fragment: BrivoVioDialogFragment) :
    (Double) -> Unit {
    /**
     * Replaces the coin text on every call with the value from formatFloorTwoDecimals.
     */
    override fun invoke(coin: Double) {
        fragment.coinTv.text = coin.formatFloorTwoDecimals()
    }
}
