package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

/**
 * Unread count of a user's list (visitors, fans) in UserInfo.
 */
@Keep
data class UnReadBean(
        var count: Int = 0
)
