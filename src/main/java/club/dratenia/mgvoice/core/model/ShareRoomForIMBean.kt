package club.dratenia.mgvoice.core.model

import at.SerializedName
import club.dratenia.mgvoice.m_message.message.IMOfficialTextLittleImage

/**
 * 分享房间给IM用户，构造数据。
 */
data class ShareRoomForIMBean(
    @SerializedName("msg_data")
    val msgData : IMOfficialTextLittleImage
)
