/*
 * Re-enables the topic panel after waiting count seconds.
 */
package app.room.topic

import kotlinx.coroutines.delay

suspend fun TopicPanel.updateTopic() {
    // A count of 3 waits 3000 ms; zero or a negative count does not wait.
    delay(count * 1000L)
    enabled = true

    enableLiveEvent.postValue(true)
}
