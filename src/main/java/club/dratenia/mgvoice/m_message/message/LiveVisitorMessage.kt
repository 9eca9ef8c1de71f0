package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

/**
 * Code 1011: the user has new visitors; the visitor data is fetched again.
 */
@Keep
class LiveVisitorMessage : IMBaseBizMessage(1011)
