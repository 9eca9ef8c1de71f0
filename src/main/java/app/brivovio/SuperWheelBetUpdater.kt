/*
 * Applies a confirmed bet, given as an animal name and a coin amount, to the board: the matching
 * animal model gains the coins, and the view tagged with that name is handed the model again.
 */
package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalView
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

class SuperWheelBetUpdater(private val fragment: SuperWheelDialogFragment) :
    (Pair<String, Int>) -> Unit {
    override fun invoke(pair: Pair<String, Int>) {
        val (animalName, betCoin) = pair
        fragment.animalContainer.animals.forEach { animal ->
            if (animal.name == animalName) {
                animal.addBetCoin(betCoin)
                // When no view carries that tag, the ?. skips the assignment and only the model
                // changes.
                fragment.animalContainer
                    .findViewWithTag<SuperWheelAnimalView>(animalName)
                    ?.animal = animal
            }
        }
    }
}
