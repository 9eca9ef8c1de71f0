package app.room.topic

import app.chat.view.cancelActiveJobStrict
import app.event.EventListener

class TopicBehaviorHandler(
    private val controller: TopicPanel
) : EventListener<String>() {
    /**
     * Any behaviour change disables updates and cancels the topic list's active job.
     */
    override fun onBehaviorChanged(behavior: String) {
        controller.enableLiveEvent.postValue(false)

        controller.topicList?.cancelActiveJobStrict()
        controller.isUpdateEnable = false
    }
}
