package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.model.BrivoVioResult
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioDialogFragment

class BrivoVioResultObserver(private val fragment: BrivoVioDialogFragment) :
    Function1<BrivoVioResult, Unit> {

    override fun invoke(result: BrivoVioResult) {
        // Spins to result.index over result.animDuration.
        fragment.wheel.spinTo(result.index, result.animDuration)
    }
}
