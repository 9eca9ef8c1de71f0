/*
 * Holds a server time in milliseconds, zero by default, and returns it unchanged.
 */
package club.dratenia.mgvoice.config

import androidx.annotation.Keep

@Keep
data class ConfigTimerCorrectModel(val server_ms: Long = 0) {
    fun getServerTsMillis(): Long = server_ms
}
