package club.dratenia.mgvoice.core.model

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.m_message.message.IMOfficialTextLittleImage

/**
 * 分享房间给IM用户，构造数据。
 */
data class ShareRoomForIMBean(
    @SerializedName("msg_data")
    val msgData : IMOfficialTextLittleImage
)
