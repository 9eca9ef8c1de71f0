/*
 * Hands a wheel reward to the dialog's view model. When immediate, it is stored as pending.
 * Otherwise, after 200 ms, it is published through mutableReward and the pending reward is
 * cleared.
 */
package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelReward
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

import kotlinx.coroutines.delay

suspend fun updateReward(
    fragment: SuperWheelDialogFragment,
    immediate: Boolean,
    reward: SuperWheelReward,
) {
    delay(if (immediate) 0L else 200L)
    val viewModel = fragment.viewModel
    if (immediate) {
        viewModel.pendingReward = reward
    } else {
        viewModel.mutableReward.value = reward
        viewModel.pendingReward = null
    }
}
