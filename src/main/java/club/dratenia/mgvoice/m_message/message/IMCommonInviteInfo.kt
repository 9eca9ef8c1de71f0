package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

import at.b_2

/**
 * Every field is nullable, so consumers must handle any key being absent.
 */
@Keep
data class IMCommonInviteInfo(
    @b_2("invite_id")
    var inviteId: Int?,
    @b_2("receive_content")
    var receiveContent: String?,
    var content: String?,
    @b_2("expired_timestamp")
    var expiredTimestamp: Long?,
    var status: Int?,
    @b_2("biz_type")
    var bizType: Int?,
    @b_2("link_text")
    var linkTextList: List<LinkText>?

) : IMData(IMConstants.TYPE_COMMON_INVITE)
