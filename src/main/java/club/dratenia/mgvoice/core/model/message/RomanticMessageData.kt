/*
 * Holds four optional RomanticBoxModel values, each null by default. toString prints all four
 * after the prefix.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

/**
 * 晚安功能 的配置
 */
@Keep
data class RomanticMessageData(
    val ar: RomanticBoxModel? = null,
    val en: RomanticBoxModel? = null,
    val fr: RomanticBoxModel? = null,
    val tr: RomanticBoxModel? = null
) {
    override fun toString(): String {
        return "RomanticMessageData(ar=$ar$en$fr$tr)"
    }
}
