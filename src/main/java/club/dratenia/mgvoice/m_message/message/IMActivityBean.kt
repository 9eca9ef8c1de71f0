/*
 * Parcelable Gson payload holding a party, a deeplink, text, a started flag and an expiry time
 * that is compared against epoch seconds.
 */
package club.dratenia.mgvoice.m_message.message

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.FullPartyBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IMActivityBean(
    @SerializedName("party") var bean: FullPartyBean? = null,
    @SerializedName("deeplink") var deeplink: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("is_start") var isStarted: Boolean? = null,
    @SerializedName("expired_at") var expiredTime: Long? = 0L,
) : Parcelable {
    /**
     * A null or non-positive expiredTime never expires; otherwise the result turns true once the
     * current second passes it, so expiredTime 100 gives false at second 100 and true at 101.
     */
    fun isExpired(): Boolean {
        if ((expiredTime ?: 0L) > 0L) {
            val currentTimeSecond = System.currentTimeMillis() / 1000
            (expiredTime ?: 0L).let { target ->
                return currentTimeSecond - target > 0L
            }
        }
        return false
    }
}
