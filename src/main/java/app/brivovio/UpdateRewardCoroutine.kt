package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.model.BrivoVioReward
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioDialogFragment

import kotlinx.coroutines.delay

suspend fun updateReward(
    fragment: BrivoVioDialogFragment,
    immediate: Boolean,
    reward: BrivoVioReward,
) {
    // When immediate, the reward is only parked in pendingReward. Otherwise it is published after
    // 200 ms and pendingReward is cleared.
    delay(if (immediate) 0L else 200L)
    val viewModel = fragment.viewModel
    if (immediate) {
        viewModel.pendingReward = reward
    } else {
        viewModel.mutableReward.value = reward
        viewModel.pendingReward = null
    }
}
