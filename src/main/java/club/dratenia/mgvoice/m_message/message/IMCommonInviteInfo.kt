/*
 * Holds a common invite message decoded by Gson, maps its snake_case JSON keys onto camelCase
 * fields, and tags itself as TYPE_COMMON_INVITE through IMData.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IMCommonInviteInfo(
    @SerializedName("invite_id")
    var inviteId: Int?,
    @SerializedName("receive_content")
    var receiveContent: String?,
    var content: String?,
    @SerializedName("expired_timestamp")
    var expiredTimestamp: Long?,
    var status: Int?,
    @SerializedName("biz_type")
    var bizType: Int?,
    @SerializedName("link_text")
    var linkTextList: List<LinkText>?

) : IMData(IMConstants.TYPE_COMMON_INVITE)
