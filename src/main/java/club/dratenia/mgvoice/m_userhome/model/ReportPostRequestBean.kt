package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of /user/report/create: the reason, its text, a contact, the uploaded picture urls joined
 * by ';', what is reported ("user" or a room), the room and user reported, and where it was sent
 * from.
 */
@Keep
data class ReportPostRequestBean(
    val type: String,
    val desc: String,
    val contact: String,
    val pics: String,
    val typo: String,
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("user_id")
    val userId: String,
    val from: Int,
)
