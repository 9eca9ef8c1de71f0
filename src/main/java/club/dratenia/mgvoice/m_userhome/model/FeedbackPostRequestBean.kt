package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of /user/feedback/create: the feedback type, its text, a contact, the uploaded picture urls
 * joined by ';', the user it is about, and the phone it came with.
 */
@Keep
data class FeedbackPostRequestBean(
    val type: String,
    val desc: String,
    val contact: String,
    val pics: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("nation_code")
    val nationCode: String,
    val tel: String,
)
