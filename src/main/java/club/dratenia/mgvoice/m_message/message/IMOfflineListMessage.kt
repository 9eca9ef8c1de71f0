package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2

/**
 * Uses type -1 and carries its messages under the "data" key.
 */
@Keep
class IMOfflineListMessage(
    @b_2("data")
    val messagesData: IMOfflineMessages
) : IMBaseMessage(
    type = -1
)
