package dispatch

import app.im.publish.ImConnection
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * A message the IM connection received: its JSON payload is parsed with the connection's message
 * Gson (type 1, the only one ImConnection posts) and handed to the receive queue. A payload that
 * does not parse is dropped.
 */
class MessageDispatchRunnable(
    private val message: MqttMessage?,
    private val type: Int,
    private val connection: ImConnection
) : Runnable {
    override fun run() {
        val payload = message?.payload ?: return
        val parsed = try {
            connection.config.gsonFactory.gson.fromJson(String(payload, Charsets.UTF_8), IMBaseMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        connection.messageRepo.dispatchMessage(parsed)
    }
}
