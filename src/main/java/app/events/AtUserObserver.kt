package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * The dispatcher also records the torririx_inputAt stat for this tag.
 */
class AtUserObserver(private val dispatcher: RoomEventDispatcher) : EventListener<User>() {
    override fun onEvent(user: User) {
        dispatcher.postEvent("tag_room_at_user", user)
    }
}
