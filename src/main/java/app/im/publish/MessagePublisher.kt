/*
 * A process-wide publisher that suspends the caller while one message is sent over the current
 * ImConnection. The coroutine's continuation is wrapped in an IMPublishErrorHandler, which the
 * send callback and every failure path report to. If the connection is down, the call fails at
 * once and triggers a reconnect or a delayed retry.
 */
package app.im.publish

import app.im.invite.RecordCleanupDelegate
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.publish.IMPublishException
import kotlinx.coroutines.suspendCancellableCoroutine

class MessagePublisher : RecordCleanupDelegate {

    /**
     * This field is assigned from outside, and while it is null isConnected is false and every
     * publish fails immediately.
     */
    @JvmField var connection: ImConnection? = null

    fun isConnected(): Boolean {
        return connection?.isConnected() ?: false
    }

    /**
     * suspend 协程 等到 publish 回调的时候 返回
     */
    suspend fun publishMessage(msg: IMBaseMessage) = suspendCancellableCoroutine<IMBaseMessage> {
        val error = IMPublishErrorHandler(msg, it)
        // A disconnected call does not wait for the connection to come back. It reports the error
        // and only starts a reconnect.
        if (!isConnected()) {
            error.onPublishError(-1, "service not connect")
            connection?.reconnect()
            return@suspendCancellableCoroutine
        }
        connection?.let { conn ->
            conn.config.gsonFactory.gson.toJson(msg)?.toByteArray()?.let { payload ->
                try {
                    if (conn.isConnected()) {
                        conn.mqttClient?.publish(payload, conn.hashCode(), IMSendCallback(error))
                    } else {
                        conn.scheduleRetry()
                        error.onPublishError(-1, "service not connect")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only error code 32202 also disconnects without closing and queues a retry.
                    // Every exception is reported with code 0.
                    if (e is IMPublishException && e.errorCode == 32202) {
                        conn.disconnect(false)
                        conn.scheduleRetry()
                    }
                    error.onPublishError(0, e.message ?: "unknow error")
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: MessagePublisher? = null

        @JvmStatic
        fun getInstance(): MessagePublisher {
            // Double-checked locking on a volatile field creates at most one instance.
            return instance ?: synchronized(this) {
                instance ?: MessagePublisher().also { instance = it }
            }
        }
    }

    override fun close() {
        connection?.disconnect(true)
    }
}
