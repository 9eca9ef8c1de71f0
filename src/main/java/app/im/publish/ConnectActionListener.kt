/*
 * Handles the outcome of an MQTT connect attempt. Success resets the retry delay and marks the
 * connection as running, and failure marks it stopped and queues a delayed retry.
 */
package app.im.publish

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class ConnectActionListener(
    private val connection: ImConnection
) : IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken) {
        connection.apply {
            retryDelay = 1000
            setState(4)
            stopped = false
        }

    }

    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        connection.apply {
            stopped = true
            setState(5)
            scheduleRetry()
        }
    }
}
