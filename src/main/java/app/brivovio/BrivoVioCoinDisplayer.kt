package app.brivovio

import app.common.formatFloorTwoDecimals
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioDialogFragment

class BrivoVioCoinDisplayer(
    private val fragment: BrivoVioDialogFragment
) :
    (Double) -> Unit {
    /**
     * Writes the same coinTv with the same formatting as BrivoVioCoinTextUpdater.
     */
    override fun invoke(coin: Double) {
        fragment.coinTv.text = coin.formatFloorTwoDecimals()
    }
}
