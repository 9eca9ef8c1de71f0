/*
 * Holds a channel name and whether it is bound, false by default; @Keep stops the shrinker from
 * removing or renaming it.
 */
package club.dratenia.mgvoice.m_login.model

import androidx.annotation.Keep

@Keep
class BindInfo(
    var channel: String?,
    var is_bind: Boolean = false
)
