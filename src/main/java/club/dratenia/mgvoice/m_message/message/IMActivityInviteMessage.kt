package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

/**
 * Code 1014: an activity (party) starts; its bean is shown as the party dialog.
 */
@Keep
class IMActivityInviteMessage(private val data: IMActivityBean?) : IMBaseBizMessage(1014) {
    fun activityBean(): IMActivityBean? = data
}
