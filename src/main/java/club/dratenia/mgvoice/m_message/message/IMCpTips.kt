/*
 * Wraps one nullable content string and passes 207 to IMData.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

@Keep
data class IMCpTips(val content: String?) : IMData(207)
