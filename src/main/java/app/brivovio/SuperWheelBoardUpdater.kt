/*
 * Rebuilds the game board from a new UI config: the animal container takes the animals and the bet
 * limit, the coin row is refreshed, and the wheel gets the betting duration. The coin row reuses
 * its views when their count matches and every child is a TextView. Otherwise it clears them and
 * builds one round, selectable TextView per coin, each with its own click listener. Last, it
 * clicks the view at the container's coinSize, so the group's selection and callback run again for
 * the new row.
 */
package app.brivovio

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelCoinViewGroup

import app.image.DpConverter as DisplayUtils

class SuperWheelBoardUpdater(private val fragment: SuperWheelDialogFragment) :
    Function1<SuperWheelUiConfig, Unit> {

    override fun invoke(config: SuperWheelUiConfig) {
        fragment.animalContainer.animals = config.animals
        fragment.animalContainer.maxBetCoin = config.maxBetCoin

        // Update coins
        fragment.coinContainer.let { container ->
            val newCoins = config.coins

            // Try to reuse existing views if their count matches, otherwise full rebuild
            if (container.childCount == newCoins.size) {
                // Stays true only if every existing child is a TextView; a single other view
                // forces a full rebuild.
                var coinTextMatch = true
                newCoins.forEachIndexed { index, coin ->
                    val child = container.getChildAt(index)
                    if (child is TextView) {
                        child.text = coin.toString()
                    } else {
                        coinTextMatch = false
                    }
                }
                if (!coinTextMatch) {
                    container.removeAllViews()
                    // Reset will happen in full rebuild
                }
            } else {
                container.removeAllViews()
            }

            // Re-check if we rebuilt
            if (container.childCount != newCoins.size) {
                // Reached only after a clear, because a reused row already has one child per coin.
                // The 36 dp value sets both the square layout size and the size of the coin
                // drawables.
                val coinViewSize = DisplayUtils.dp2px(36)
                newCoins.forEachIndexed { index, coin ->
                    val coinTv = TextView(container.context).apply {
                        setPadding(0, DisplayUtils.dp2px(2), 0, 0)
                        text = coin.toString()
                        setTextColor(Color.parseColor("#FF67584B"))
                        textSize = 10f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        gravity = Gravity.CENTER_HORIZONTAL
                        // The first matching state wins: one drawable pair is used when selected
                        // and another when not, so setSelected in the click listener swaps the
                        // look.
                        background = StateListDrawable().apply {
                            addState(
                                intArrayOf(android.R.attr.state_selected),
                                SuperWheelCoinViewGroup.createCoinDrawable(
                                    coinViewSize,
                                    "#FFF3FCFF",
                                    "#FF72E0FF"
                                )
                            )
                            addState(
                                intArrayOf(-android.R.attr.state_selected),
                                SuperWheelCoinViewGroup.createCoinDrawable(
                                    coinViewSize,
                                    "#FFF8F8F8",
                                    "#FFC6C6C6"
                                )
                            )
                        }
                        setCompoundDrawables(
                            null,
                            ResourcesCompat.getDrawable(this.context.resources, R.drawable.super_wheel_ic_coin, null)?.apply {
                                // setCompoundDrawables uses the drawable's current bounds, so
                                // without this 16 dp box the icon would have no size.
                                setBounds(0, 0, DisplayUtils.dp2px(16), DisplayUtils.dp2px(16))
                            },
                            null,
                            null,
                        )
                        // The listener receives the coin amount itself and later reports it
                        // through the group's callback.
                        setOnClickListener(SuperWheelCoinClickListener(container, coin))
                    }
                    // coinViews is the list that the click listener and the performClick below
                    // index into.
                    container.coinViews.add(coinTv)
                    container.addView(
                        coinTv,
                        LinearLayout.LayoutParams(coinViewSize, coinViewSize).apply {
                            // Each coin gets a 10 dp end margin and the last one gets 8 dp; with
                            // four coins, indexes 0 to 2 get 10 and index 3 gets 8.
                            marginEnd = DisplayUtils.dp2px(
                                if (index == newCoins.lastIndex) {
                                    8
                                } else {
                                    10
                                }
                            )
                        },
                    )
                }
            }

            // coinSize holds the position the click listener last recorded, so the same slot is
            // selected again and its value reported again after a refresh.
            container.coinViews[container.coinSize].performClick()
        }

        // betDuration is whole seconds from round start to betting end, as the view model computes
        // it.
        fragment.wheel.duration = config.betDuration
    }
}
