/*
 * Describes a family recall message that Gson maps from JSON: who made the recall, the family and
 * room, a localized title, the reason text, a deeplink and how long to show it in seconds. Getters
 * turn the title into plain text and the display time into milliseconds. valid() decides whether a
 * received message has enough data to be shown.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.BaseFamilyBean
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.IValidCheck

import com.google.gson.annotations.SerializedName

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils

/**
 * family recall
 */
@Keep
data class FamilyRecallMessageBean(
    @SerializedName("from_user")
    var recaller: User? = null,
    var family: BaseFamilyBean? = null,
    var room: BaseRoomBean? = null,
    val title: Lang? = null,
    @SerializedName("text")
    var recallReason: String = "", // 调离原因
    var deeplink: String = "",
    @SerializedName("show_time")
    var showTime: Long = 600L, // second,默认10分钟
) : IValidCheck {


    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    companion object {
        const val TAG = "family"
    }

    fun getFamilyRecallReceiverFoldDesc(name: String): String {
        return "${name}:$recallReason"
    }

    val titleText: String
        get() = title?.text ?: ""

    /**
     * Debug builds always get 30000 ms. Otherwise a zero or negative showTime is written back as
     * 600, so reading this getter can change the bean. For example, 0 becomes 600 and returns
     * 600000 ms.
     */
    val showTimeMillis: Long
        get() {
            if (AppUtils.isAppDebug()) {
                return 30 * 1000
            }
            if (showTime <= 0) {
                showTime = 10 * 60 //10分钟
            }

            return showTime * 1000
        }

    /**
     * The title is not checked, so a message can pass with an empty titleText.
     */
    override fun valid(): Boolean {
        return !recaller?.id.isNullOrBlank() &&
                recallReason.isNotBlank() &&
                deeplink.isNotBlank() &&
                family != null && room != null
    }
}
