package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Code 1005: the result of an asked-for or sent good.
 */
@Keep
class IMGoodsResultMessage(@SerializedName("data") val result: IMGoodsResult?) : IMBaseBizMessage(1005)
