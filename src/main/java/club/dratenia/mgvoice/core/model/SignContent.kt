/*
 * Holds one sign-in description in four languages. getContent picks the field that matches
 * getLanguageCode's result, and falls back to en only when that field is null, not when it is
 * empty.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import app.chat.view.getLanguageCode

/**
 * 签到配置内容说明，4种语种的表达
 */
@Keep
data class SignContent(
    val en: String? = "",
    val ar: String? = "",
    val fr: String? = "",
    val tr: String? = ""
) {
    /**
     * 获取展示用的内容
     */
    fun getContent(): String? {
        return when (null.getLanguageCode()) {
            "ar" -> ar ?: en
            "fr" -> fr ?: en
            "tr" -> tr ?: en
            else -> en
        }
    }
}
