/*
 * Maps the wheel's state to its views: 2 or 3 show the waiting view, animate the animals out and
 * reset the wheel; 1 hides the waiting view and animates the animals back in. Null or any other
 * state changes nothing.
 */
package app.brivovio

import android.view.View

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

class SuperWheelWaitingStateObserver(private val fragment: SuperWheelDialogFragment) :
     Function1<Int?, Unit> {

    override fun invoke(state: Int?) {
        when (state) {
            2, 3 -> {
                fragment.waitingView.visibility = View.VISIBLE
                fragment.animalContainer.animateAll(0L, false)
                fragment.wheel.resetWheel()
            }

            1 -> {
                fragment.waitingView.visibility = View.GONE
                fragment.animalContainer.animateAll(500L, true)
            }
        }
    }
}
