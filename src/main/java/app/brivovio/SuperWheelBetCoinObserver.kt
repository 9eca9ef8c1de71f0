/*
 * Observer that stores each received coin amount as the animal container's current bet coin,
 * reading the fragment on every call.
 */
package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

class SuperWheelBetCoinObserver(private val fragment: SuperWheelDialogFragment) :
     Function1<Int, Unit> {

    override fun invoke(coins: Int) {
        fragment.animalContainer.betCoin = coins
    }
}
