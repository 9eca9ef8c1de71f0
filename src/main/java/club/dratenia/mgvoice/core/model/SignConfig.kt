/*
 * Gson-mapped, Parcelable sign-in settings whose nullable fields get defaults. The helper methods
 * read them, and isTodayCanSign needs the switch on, today unsigned and a non-empty bonus map
 * keyed by day.
 */
package club.dratenia.mgvoice.core.model

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SignConfig(
    @SerializedName("switch")
    var switch: Int? = 1,// 开关[1:开启;0:关闭]
    @SerializedName("is_today_sign")
    var isTodaySign: Boolean? = false,// 是否已签到
    @SerializedName("next_sign_ts")
    var nextSignTs: Long? = 0L,// 下次签到时间
    @SerializedName("ts")
    var ts: Long? = 0L,
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("sign_days")
    var signDays: Int? = 0,// 签到天数
    @SerializedName("sign_bonus")
    var signBonus: Map<Int, Long>? = null,
) : Parcelable {
    // 签到开关[1:开启;0:关闭]
    fun isOpen(): Boolean {
        // A missing switch counts as enabled, so only a non-null value other than 1 disables
        // sign-in.
        return switch == null || switch == 1
    }

    // 是否已签到
    fun isSigned(day: Int): Boolean {
        // The check is inclusive: with signDays 3, day 3 is signed and day 4 is not, and a null
        // count acts as 0.
        return day <= (signDays ?: 0)
    }

    fun isTodayCanSign(): Boolean {
        return isOpen() && isTodaySign != true && signBonus?.isNotEmpty() == true
    }

    /**
     * @desc : ARouterPath
     * @return : java.lang.String
     */
    fun getSignARouterPath(): String {
        var aRouterPath = ""
        if (!url.isNullOrEmpty()) {
            // An empty result means there is no page, and the url is percent-encoded so its own
            // query characters stay inside the url parameter.
            aRouterPath = "/home/immersive_web?url=" + Uri.encode(url.toString())
        }
        return aRouterPath
    }

    /**
     * @desc : 签到天数
     * @return : Int
     */
    fun getSignedDays(): Int {
        return signDays ?: 0
    }

    /**
     * @desc : 签到奖励总天数
     * @return : Int
     */
    fun getTotalDailyDays(): Int {
        return signBonus?.size ?: 0
    }

    // 按天数升序排列的签到奖励键
    fun getSignKey(): List<Int> {
        if (signBonus.isNullOrEmpty()) {
            return emptyList()
        }
        var list = signBonus!!.keys.toList()
        if (list.size <= 1) {
            return list
        }
        // The keys are copied to an array, sorted ascending and returned as a list view of that
        // array.
        list.toTypedArray().apply {
            if (this.size > 1)
                sort()
            return asList()
        }
    }

}
