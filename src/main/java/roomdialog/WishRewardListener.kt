package roomdialog

import app.room.dialog2.ResultConsumer

/**
 * A reward picked in the wish reward dialog, handed to onRewardChanged.
 */
abstract class WishRewardListener<T> : ResultConsumer<T> {

    abstract fun onRewardChanged(data: T)

    override fun accept(result: T) {
        onRewardChanged(result)
    }
}
