/*
 * Shows the betting animals as fixed-size tiles in a frame and turns a tap on a tile into a bet
 * callback. The animals list drives the child tiles: a list of a new length rebuilds them, and a
 * list of the same length rebinds them in place. A tap is allowed only while the animals' summed
 * bet coins plus betCoin stay within maxBetCoin. animateAll shows or hides the tiles and records
 * the state for the next call.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelAnimal
import app.image.DpConverter
import logging.Logger

internal class SuperWheelAnimalViewGroup(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    0
) {
    private val animalViews = ArrayList<SuperWheelAnimalView>()
    var animalClicked: ((name: String, coin: Int) -> Unit)? = null
    var betCoin = 0
    private var expanded = false
    var maxBetCoin: Int = 7777
    var animals: List<SuperWheelAnimal> = listOf(
        SuperWheelAnimal("camel", 2),
        SuperWheelAnimal("eagle", 3),
        SuperWheelAnimal("lion", 7),
        SuperWheelAnimal("tiger", 18)
    )
        set(value) {
            // The setter runs only when the list is reassigned, not for the initial list, which
            // init builds; field is written last so the size check compares against the old list.
            if (value.size != field.size) {
                removeAllViews()
                animalViews.clear()
                addAnimalViews(value)
            } else {
                animalViews.forEachIndexed { index, superWheelAnimalView ->
                    superWheelAnimalView.animal = value[index]
                }
            }
            field = value
        }

    /**
     * Example: bets of 100, 0, 50 and 0 give 150.
     */
    private val allBetCoin: Int
        get() = animals.sumOf { it.betCoin }

    init {
        addAnimalViews(animals)
    }


    fun addAnimalViews(allAnimal: List<SuperWheelAnimal>) {
        for ((index, animal) in allAnimal.withIndex()) {
            val animalView = SuperWheelAnimalView(context).apply {
                this.animal = animal
                // The click target is the tile itself, so it is passed both as the tile and as the
                // view to scale.
                setOnClickListener { onAnimalClick(this, this@SuperWheelAnimalViewGroup, it) }
            }
            animalViews.add(animalView)
            val viewWidth = DpConverter.dpToPx(82)
            val viewHeight = DpConverter.dpToPx(106)
            // The animals take the four corners in list order
            val layoutParams = LayoutParams(viewWidth, viewHeight).apply {
                // Any index past 3 also falls to the top-start corner and overlaps the first tile.
                gravity = when (index) {
                    1 -> Gravity.TOP or Gravity.END
                    2 -> Gravity.BOTTOM or Gravity.START
                    3 -> Gravity.BOTTOM or Gravity.END
                    else -> Gravity.TOP or Gravity.START
                }
            }
            addView(animalView, layoutParams)
        }
    }

    fun animateAll(duration: Long, show: Boolean) {
        // Showing while already expanded replays each tile as a false call and then a true call
        // with 350L in place of 0L, and the given duration goes unused.
        if (expanded && show) {
            animalViews.forEach { view ->
                view.playAnimation(false, 300L, 0L)
                view.playAnimation(true, 300L, 350L)
            }
        } else {
            animalViews.forEach { view ->
                view.playAnimation(show, duration, 0L)
            }
        }
        expanded = show
    }



    companion object {
        fun onAnimalClick(
            animalView: SuperWheelAnimalView,
            viewGroup: SuperWheelAnimalViewGroup,
            view: View
        ) {
            val animal = animalView.animal ?: return
            // Refuse the bet once the total would go over the allowed maximum
            if (viewGroup.allBetCoin + viewGroup.betCoin > viewGroup.maxBetCoin) {
                // Example: with maxBetCoin 7777, a total of 7700 and betCoin 100, the sum of 7800
                // is over the limit, so only the message shows and no callback fires.
                val string = animalView.context.getString(R.string.game_super_wheel_max_bet_coin_count)
                Logger.show(String.format(string, viewGroup.maxBetCoin.toString()))
                return
            }
            // The tapped view scales from 90% back to full size over 200 ms.
            val clickAnimSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1.0f),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1.0f)
                )
                this.duration = 200L
            }
            clickAnimSet.start()
            viewGroup.animalClicked?.invoke(animal.name, viewGroup.betCoin)
        }
    }
}
