package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2

/**
 * Every field may be null, and only replaceText carries a b_2 name.
 */
@Keep
data class LinkText(
    @b_2("replace_text")
    var replaceText: String?,
    var link: String?,
    var color: String?
)
