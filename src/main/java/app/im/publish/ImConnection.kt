/*
 * Owns the MQTT client and drives its lifecycle. reconnect runs a server-node lookup when no URI
 * is known, otherwise it reconnects or freshly connects the client depending on the stored
 * options. Connect results, lost connections and publish failures lead to scheduleRetry, which
 * posts a delayed task on the main thread. State codes reach the message repository's live data
 * only when they change. Incoming messages are dispatched in order on a single-thread executor,
 * and disconnect(true) makes reconnect a no-op from then on.
 */
package app.im.publish

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.im.invite.RecordCleanupDelegate
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import dispatch.MessageDispatchRunnable
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import mqtt.MqttClientWrapper
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImConnection(
    val config: ConnectionConfig<IMBaseMessage>,
    val messageRepo: IMManager
) : MqttCallback, RecordCleanupDelegate {

    companion object {
        @JvmStatic
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    var serverUri: String? = null
    /**
     * This flag is set after a failure, loss or disconnect, and reconnect only issues a fresh
     * connect while it is set.
     */
    var stopped: Boolean = false
    /**
     * Once disconnect(true) sets this flag, every reconnect returns at once until
     * disconnect(false) clears it.
     */
    private var closeRequested: Boolean = false
    var connectOptions: MqttConnectOptions? = null
    var mqttClient: MqttClientWrapper? = null
    private var state: Int = 7
    /**
     * This is the delay in milliseconds for scheduleRetry, and a successful connect sets it back
     * to 1000.
     */
    var retryDelay: Long = 1000
    /**
     * The single thread serializes the server-node lookups and message dispatch.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val actionListener: IMqttActionListener = ConnectActionListener(this)

    fun disconnect(closeRequested: Boolean) {
        this.closeRequested = closeRequested
        this.stopped = true
        try {
            this.mqttClient?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The close task and the client clearing are both delayed 150 ms. The identity check keeps
        // any client created in the meantime.
        if (this.closeRequested) {
            mainHandler.postDelayed(CloseConnectionRunnable(this@ImConnection), 150)
            val client = this.mqttClient
            client?.let {
                it.callback = null
            }
            mainHandler.postDelayed({
                if (this.mqttClient === client) this.mqttClient = null
            }, 150)
        }
    }

    fun isConnected(): Boolean {
        return mqttClient?.let { it.asyncClient.isConnected } ?: false
    }

    fun setState(state: Int) {
        // Repeated states are ignored, so observers see each change once.
        if (this.state == state) return
        this.state = state
        messageRepo.stateLiveData.postValue(state)
    }

    fun reconnect() {
        if (closeRequested) return

        if (TextUtils.isEmpty(serverUri)) {
            // With AsyncTask, the background lookup runs on executor and its result handling runs
            // on the main thread.
            ServerNodeFetchTask(this@ImConnection).executeOnExecutor(executor)
        } else {
            // The call is skipped while the state is 2, when there is no client, or when the user
            // is logged out.
            if (state == 2 || mqttClient == null || !UserCenterManager.isLogin()) return
            // This branch only runs for options without automatic reconnect. Options from
            // ConnectionConfig enable it, so they go to the connect branch below.
            if (connectOptions != null && !connectOptions!!.isAutomaticReconnect) {
                try {
                    mqttClient?.let {
                        if (!it.asyncClient.isConnected) mqttClient?.reconnect()
                    }
                } catch (e: MqttException) {
                    if (e.reasonCode == 32110) {
                        setState(2)
                    } else {
                        setState(7)

                    }
                }
            } else if (stopped && !closeRequested) {
                try {
                    mqttClient?.connect(connectOptions!!, null, actionListener)
                    setState(2)
                } catch (e: MqttException) {
                    // A 32100 reason code leaves the state unchanged, and any other MQTT failure
                    // sets 7.
                    if (e.reasonCode != 32100) {
                        setState(7)
                    }
                } catch (e: Exception) {
                    setState(7)
                    setState(7)
                    MqttException(6, e.cause)
                }
            }
        }
    }

    fun scheduleRetry() {
        // The delay is read when the task is posted, so a later change to retryDelay affects only
        // the next retry.
        mainHandler.postDelayed(DelayedTaskRunnable(this@ImConnection), retryDelay)
    }

    override fun connectionLost(why: Throwable) {
        why.printStackTrace()
        // Marking the connection stopped lets the next reconnect take the fresh-connect branch.
        stopped = true
        scheduleRetry()
    }

    override fun messageArrived(topic: String, message: MqttMessage?) {
        // Any arriving message marks the connection with the same state that a successful connect
        // sets.
        setState(4)
        executor.execute(MessageDispatchRunnable(message, 1, this@ImConnection))
    }

    override fun deliveryComplete(iMqttDeliveryToken: IMqttDeliveryToken) {}

    /** Closes the connection for good (logout). */
    override fun close() {
        disconnect(true)
    }
}
