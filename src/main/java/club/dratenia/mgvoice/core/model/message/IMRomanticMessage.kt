/*
 * Business message of kind 1008 holding romantic message data with per-language boxes, from which
 * one box is picked for the device language.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import app.chat.view.getLanguageCode

@Keep
data class IMRomanticMessage(
    val data: RomanticMessageData?
): IMBaseBizMessage(1008) {
    // Picks the box for the current language, falling back to the English one
    fun getRomanticBox(): RomanticBoxModel? {
        return when(null.getLanguageCode()) {
            "" -> {
                // When the matching language box is null the English box is used, and when data
                // itself is null the result is null.
                if (data?.ar != null) data.ar
                else data?.en
            }
            "" -> {
                if (data?.fr != null) data.fr
                else data?.en
            }
            "" -> {
                if (data?.tr != null) data.tr
                else data?.en
            }
            else -> {
                data?.en
            }
        }
    }

}
