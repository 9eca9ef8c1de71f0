/*
 * Loops while the scope is active. Each pass sets the wheel's light image and flips spinEnabled,
 * so frames alternate between the first drawable and one that spinState picks.
 */
package app.brivovio

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun lightAnimation(scope: CoroutineScope, world: SuperWheelView) {
    while (scope.isActive) {
        val resId = when {
            world.spinEnabled -> R.drawable.super_wheel_bg_light1
            world.spinState == 0 -> R.drawable.super_wheel_bg_light2
            else -> R.drawable.super_wheel_bg_light3
        }
        setImageResource(world.lightIv, resId)
        world.spinEnabled = !world.spinEnabled
        // When spinState is 0, frames flash more slowly, 700 ms instead of 500 ms.
        val gap = if (world.spinState == 0) 700L else 500L
        delay(gap)
    }
}
