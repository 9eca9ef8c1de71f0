package mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClientPersistence
import org.eclipse.paho.client.mqttv3.MqttConnectOptions

/**
 * The IM connection's MQTT client: an MqttAsyncClient for the IM node, the callback the connection
 * sets (received messages, lost connection), and publish of a message payload at QoS 1. The app
 * names no publish topic anywhere; the client's own id is used (a guess).
 */
class MqttClientWrapper(serverUri: String?, clientId: String?, persistence: MqttClientPersistence) {
    val asyncClient = MqttAsyncClient(serverUri, clientId.orEmpty(), persistence)

    var callback: MqttCallback? = null
        set(value) {
            field = value
            asyncClient.setCallback(value)
        }

    fun connect(options: MqttConnectOptions, userContext: Any?, listener: IMqttActionListener): IMqttToken =
        asyncClient.connect(options, userContext, listener)

    fun reconnect() = asyncClient.reconnect()

    fun disconnect(): IMqttToken = asyncClient.disconnect()

    fun publish(payload: ByteArray, userContext: Any?, listener: IMqttActionListener): IMqttDeliveryToken =
        asyncClient.publish(asyncClient.clientId, payload, 1, false, userContext, listener)
}
