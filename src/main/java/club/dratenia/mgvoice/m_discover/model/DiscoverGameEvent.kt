/*
 * Carries an icon, desc, deeplink and status; every field defaults to empty text or false.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep

@Keep
data class DiscoverGameEvent(
    val icon: String = "",
    val desc: String = "",
    val deeplink: String = "",
    val status: Boolean = false
)
