/*
 * Takes a SuperWheelResult, such as fetchResult emits only with a positive animDuration left after
 * request time, and hands it to the fragment's wheel.
 */
package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelResult
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

class SuperWheelResultObserver(private val fragment: SuperWheelDialogFragment) :
    Function1<SuperWheelResult, Unit> {

    override fun invoke(result: SuperWheelResult) {
        // Spins to result.index over result.animDuration.
        fragment.wheel.spinTo(result.index, result.animDuration)
    }
}
