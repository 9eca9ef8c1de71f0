/*
 * Business message that picks its romantic box by language code.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import app.chat.view.getLanguageCode

@Keep
data class IMRomanticMessage(val data: RomanticMessageData?) : IMBaseBizMessage(1008) {
    /**
     * For ar, fr and tr it falls back to en when that language's box is missing, and every other
     * code gets en.
     */
    fun getRomanticBox(): RomanticBoxModel? {
        return when (null.getLanguageCode()) {
            "ar" -> data?.ar ?: data?.en
            "fr" -> data?.fr ?: data?.en
            "tr" -> data?.tr ?: data?.en
            else -> data?.en
        }

    }


}
