/*
 * Forwards each bus event of any type to the dispatcher under the achievement-changed tag,
 * unchanged.
 */
package app.events

import eventbus.EventListener

class AchievementObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(userWapper: Any) {
        dispatcher.postEvent("tag_achievement_changed", userWapper)
    }
}
