/*
 * Business message of type 1002 whose JSON "data" key is read into a nullable IMRedDot.
 */
package club.dratenia.mgvoice.core.model.message

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.m_message.message.IMRedDot

data class IMFamilyRedDotMessage(
    @SerializedName("data")
    val familyDot: IMRedDot?

) : IMBaseBizMessage(
    1002
)
