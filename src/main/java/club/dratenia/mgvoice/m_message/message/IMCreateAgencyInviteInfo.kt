/*
 * Maps invite status, expiry, id and content from JSON via Gson; status uses its property name as
 * key.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

  @Keep
  data class IMCreateAgencyInviteInfo(
    var status: Int?,
    @SerializedName("expired_timestamp") var expiredTimestamp: Long?,//过期时间戳
    @SerializedName("invite_id") var inviteId: Int?,//邀请id
    @SerializedName("content") var content: String?
  ) : IMData(209)
