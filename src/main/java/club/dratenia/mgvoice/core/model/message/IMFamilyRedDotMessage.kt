package club.dratenia.mgvoice.core.model.message

import com.google.gson.annotations.SerializedName

data class IMFamilyRedDotMessage(
    @SerializedName("data")
    val familyDot: IMRedDot?

) : IMBaseBizMessage(
    1002
)
