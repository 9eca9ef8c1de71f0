package app.im.publish

import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import app.api2.ApiProvider
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import device.DeviceInfo
import org.eclipse.paho.client.mqttv3.MqttException
import mqtt.MqttClientWrapper
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class ServerNodeFetchTask(private val connection: ImConnection) : AsyncTask<Void, Void, String>() {

    override fun onPreExecute() {
        super.onPreExecute()
        // This runs on the main thread before the lookup, so observers see state 1 while the node
        // is fetched.
        connection.setState(1)
    }

    override fun doInBackground(vararg voids: Void): String {
        var i = 0
        while (i < 3) {
            i++
            try {
                if (!UserCenterManager.isLogin()) {
                    return ""
                }
                var serverNode: String? = null
                if (UserCenterManager.isLogin()) {
                    serverNode = ApiProvider.api.accessSelect.execute().body()?.node
                }
                if (TextUtils.isEmpty(serverNode)) {
                    // An empty node uses up one of the three attempts with no pause between tries.
                    continue
                }
                return "tcp://$serverNode"
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is CustomHttpException) {
                    val code = e.code
                    // Code -5 logs the user out and ends the lookup, while other failures retry
                    // only while the user is still logged in.
                    if (code != null && code == -5) {
                        UserCenterManager.logout(AppContextHolder.getAppContext())
                        return ""
                    }
                }
                if (UserCenterManager.isLogin()) {
                    continue
                }
                return ""
            }
        }
        return ""
    }

    override fun onPostExecute(s: String?) {
        super.onPostExecute(s)
        connection.run {
            if (TextUtils.isEmpty(s)) {
                // After logout no retry is scheduled, which ends the reconnect cycle.
                if (UserCenterManager.isLogin()) {
                    scheduleRetry()
                }
                return
            } else {
                serverUri = s
            }

            val config = config
            val serverURI = serverUri
            try {
                Uri.parse(serverURI)
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing serverUri makes the next reconnect run a fresh node lookup.
                serverUri = null
                scheduleRetry()
                return
            }

            try {
                // An existing client is reused, so a new URI does not replace its server.
                if (mqttClient == null) {
                    mqttClient = MqttClientWrapper(
                        serverUri,
                        DeviceInfo.deviceCodename,
                        MemoryPersistence()
                    )
                }
                mqttClient?.let {
                    it.callback = this
                }
                val options = config.buildConnectOptions()
                // The options are stored so that ImConnection.reconnect can reuse them for later
                // connects.
                connectOptions = options
                // The result goes to the connection's shared ConnectActionListener.
                mqttClient?.connect(options, config.token.clientId, actionListener)
                setState(2)
            } catch (e: MqttException) {
                setState(7)
                e.printStackTrace()
            }
        }
    }
}
