/*
 * Payload of a family entrance animation, read by Gson. It holds animation asset fields, the
 * sending and receiving users, an enter count and the family. Derived getters fall back to empty
 * strings when the family is missing. The setters are private, so code outside can only read these
 * values.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import app.common.context.JsonUtils
import app.image.StringFormatter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.FullFamilyModel

import com.google.gson.annotations.SerializedName

@Keep
class RoomFamilyAnimMessageData {

    @SerializedName("animal")
    val animMp4 : String = ""

    @SerializedName("toast")
    val animSVGA : String = ""

    @SerializedName("from_user")
    var owner : User? = null
        private set

    @SerializedName("to_user")
    var member: User? = null
        private set

    @SerializedName("enter_count")
    var enterCount = 0
        private set

    var family : FullFamilyModel? = null
        private set

    val familyAvatar : String get() = family?.icon ?: ""

    val familyName: String get() = family?.name ?: ""

    /**
     * Formats enterCount into its resource with the US formatter, for example 3 yields that string
     * with 3 filled in.
     */
    val enterCountText : String get() = StringFormatter.formatUS(R.string.room_family_recall_enter_count, enterCount)

    override fun toString(): String {
        return JsonUtils.toJson(this)
    }
}
