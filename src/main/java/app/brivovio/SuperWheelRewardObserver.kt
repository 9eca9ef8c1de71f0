/*
 * Observer that opens the matching result dialog for each reward. A win shows HISTORY_WIN with the
 * room id, room owner, coin amount and gifts in a bundle, and a loss shows HISTORY_LOST with no
 * arguments.
 */
package app.brivovio

import android.os.Bundle

import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelReward
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

import org.parceler.Parcels

class SuperWheelRewardObserver(private val fragment: SuperWheelDialogFragment) :
     Function1<SuperWheelReward, Unit> {

    override fun invoke(reward: SuperWheelReward) {
        if (reward.win) {
            showDialogForType(
                fragment.requireActivity(),
                HistoryPage.HISTORY_WIN,
                Bundle().apply {
                    putString("room_id", fragment.lazyWheelState.value as String?)
                    putParcelable("room_owner", fragment.lazyState.value)
                    putInt("reward_coin", reward.rewardCoin)
                    // The gifts go through Parcels.wrap so they can travel in the bundle as a
                    // Parcelable.
                    putParcelable("gifts", Parcels.wrap(reward.gifts))
                },
            )
        } else {
            showDialogForType(
                fragment.requireActivity(),
                HistoryPage.HISTORY_LOST,
                null,
            )
        }
    }
}
