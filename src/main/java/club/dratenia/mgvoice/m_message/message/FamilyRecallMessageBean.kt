/*
 * Gson model for a family recall message holding the recalling user, family, room, title, reason
 * text, deeplink and a display time in seconds. It validates required fields and formats a fold
 * description. It converts the show time to milliseconds and prints itself as JSON.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.BaseFamilyBean
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.IValidCheck
import app.common.context.AppContextHolder
import app.common.context.JsonUtils
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyRecallMessageBean(
    @SerializedName("from_user")
    var recaller: User? = null,
    var family: BaseFamilyBean? = null,
    var room: BaseRoomBean? = null,
    val title: Lang? = null,
    @SerializedName("text")
    var recallReason: String = "",
    var deeplink: String = "",
    @SerializedName("show_time")
    var showTime: Long = 10 * 60L
) : IValidCheck {

    /**
     * Joins the name and reason with a colon, so name "A" and reason "hi" gives "A:hi".
     */
    fun getFamilyRecallReceiverFoldDesc(name: String): String {
        return name + ":" + recallReason
    }

    fun getShowTimeMillis(): Long {
        val context = AppContextHolder.context
        // A zero or negative time is reset to 600 seconds and stored back. A time of 0 therefore
        // returns 600000 ms, while 90 returns 90000.
        if (showTime <= 0) {
            showTime = 10 * 60L
        }
        return showTime * 1000
    }

    companion object {
        const val TAG = "family"
    }

    fun getTitleText():String{
        return title?.text ?: ""
    }

    override fun toString(): String {
        // Prints the whole bean as JSON.
        return JsonUtils.toJson(this)
    }

    override fun valid(): Boolean {
        // Valid only when the recaller id, reason and deeplink are all non-blank and both family
        // and room are present.
        if(recaller?.id.isNullOrBlank() || recallReason.isNullOrBlank() || deeplink.isNullOrBlank()
            || this.family == null || this.room == null
        ) return false
        return true
    }
}
