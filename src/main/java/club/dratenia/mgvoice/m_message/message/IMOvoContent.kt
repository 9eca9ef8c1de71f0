/*
 * Payload of data type 6 holding nullable content. toString prints only that field.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

@Keep
data class IMOvoContent(
    val content: String?,
) : IMData(
    6
) {
    override fun toString(): String {
        return "IMOvoContent(content=$content)"
    }
}
