/*
 * Holds a connection's session token and JSON factory and turns them into Paho connect options,
 * and equality and hashing depend only on the token's client id.
 */
package app.im.publish

import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import app.chat.message.MessageGsonFactory
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import java.util.Locale

class ConnectionConfig<T> {

    lateinit var token: SessionToken
    lateinit var gsonFactory: MessageGsonFactory

    /**
     * The second group of settings overwrites the first, so the result has a 20 s timeout, 30000
     * inflight and automatic reconnect on, which makes ImConnection.reconnect take its
     * fresh-connect branch.
     */
    fun buildConnectOptions(): MqttConnectOptions {
        val token = token

        val opt = MqttConnectOptions()
        opt.keepAliveInterval = 60
        opt.connectionTimeout = 10
        opt.maxInflight = 30
        opt.isCleanSession = false
        opt.isAutomaticReconnect = false

        val userName = token.clientId
        // A null client id throws NullPointerException here and a blank one throws
        // IllegalArgumentException.
        if (userName!!.trim().isEmpty()) {
            throw IllegalArgumentException()
        }
        opt.setUserName(userName)

        opt.keepAliveInterval = 60
        opt.maxInflight = 30000
        opt.isAutomaticReconnect = true
        opt.connectionTimeout = 20
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }.language.lowercase(Locale.ENGLISH).let {
            val locale = if (it.isNotEmpty() && it.startsWith("ar")) {
                "ar"
            } else {
                "en"
            }
            // The password is the token text, then a fixed platform and version marker, then the
            // locale code.
            opt.password = (token.token + "\$android\$5.20.1\$" + locale).toCharArray()
        }
        opt.setMqttVersion(3)
        return opt
    }

    override fun equals(other: Any?): Boolean {
        // The TextUtils check compares two identical literals, so only the client ids decide
        // equality.
        if (other is ConnectionConfig<*>) {
            val tokenEquals = other.token.let { token.clientId == it.clientId }
            val versionEquals = TextUtils.equals("default", "default")
            return tokenEquals && versionEquals
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Consistent with equals because both use only clientId, and a null id throws here.
        return token.clientId!!.hashCode() + 644280799
    }

}
