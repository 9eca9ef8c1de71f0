/*
 * On any behavior event, posts false to the topic panel's live event, cancels the topic list's
 * active job and clears enabled.
 */
package app.room.topic

import app.chat.view.cancelActiveJob
import eventbus.EventListener

class TopicBehaviorHandler(
    private val controller: TopicPanel
) : EventListener<String>() {
    override fun onEvent(behavior: String) {
        controller.enableLiveEvent.postValue(false)

        controller.topicList?.cancelActiveJob()
        controller.enabled = false
    }
}
