/*
 * Wraps a nullable FamilyRecallMessageBean and passes 1009 to IMBaseBizMessage.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

@Keep
data class IMFamilyRecallMessage(
    val data: FamilyRecallMessageBean?
) : IMBaseBizMessage(1009)
