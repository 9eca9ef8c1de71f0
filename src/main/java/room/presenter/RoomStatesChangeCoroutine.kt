/*
 * Suspending wrapper that asks the presenter to follow the room owner if needed.
 */
package room.presenter

suspend fun collectRoomStatesChange(presenter: RoomAggregationPresenter) {
    presenter.followRoomOwnerIfNeeded()
}
