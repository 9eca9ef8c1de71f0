/*
 * Carries a user ban's punish code, with optional description and reason, a device type that
 * defaults to 0, and a screenshot string.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

@Keep
class BanUserRequestParam(
        val punish_code: String?,
        val desc: String? = null,
        var reason: String? = null,
        var device_type: Int? = 0,
        var screenshot: String = ""
)
