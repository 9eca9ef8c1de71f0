/*
 * Holds a message payload that Gson maps from JSON keys: a party, a link, text, a start flag and
 * an expiry time in seconds. It also decides whether that payload has expired.
 */
package club.dratenia.mgvoice.core.model.message

import android.text.format.DateUtils

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.model.FullPartyBean

import com.google.gson.annotations.SerializedName

/**
 * @param bean 派对实体
 * @param deeplink 超链
 * @param content 内容
 * @param isStarted 是否已开始
 * @param expiredTime 过期时间（秒）
 */
@Keep
data class IMActivityBean(
        @SerializedName("party")
        var bean: FullPartyBean? = null,

        @SerializedName("deeplink")
        var deeplink: String? = null,

        @SerializedName("content")
        var content: String? = null,

        @SerializedName("is_start")
        var isStarted: Boolean? = null,

        @SerializedName("expired_at")
        var expiredTime: Long? = 0L
) {
    /**
     * A null, zero or negative expiredTime means it never expires. Otherwise the current time in
     * ms is cut to whole seconds and compared: expiredTime 1000 with now at 1,001,500 ms gives
     * 1001 - 1000 = 1 > 0, so it has expired, while exactly 1000 s has not.
     */
    fun isExpired(): Boolean {
        if ((expiredTime ?: 0L) <= 0) {
            return false
        }
        return (System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS) - (expiredTime ?: 0L) > 0
    }
}
