package room.presenter

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * The user-status events of the session (1 login, 2 logging out, 3 logged out). On logging out the
 * room is left while the session still holds the user, so the leave request and its stats go out.
 */
internal class UserUpdateHandler(private val presenter: RoomLifecyclePresenter) {
    fun invoke(status: Pair<Int, User?>) {
        if (status.first == 2) {
            presenter.leaveRoom(presenter.getRoomId(), leaveActual = true)
        }
    }
}
