package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.model.im.IMMultiLangButton
import club.dratenia.mgvoice.core.model.im.IMMultiLangText

/**
 * Data class, so equality and hashCode come from content and btn only.
 */
@Keep
data class IMOfficialText2(
    @b_2("content")var content: IMMultiLangText?,
    @b_2("btn")var btn: IMMultiLangButton?
): IMData(203)
