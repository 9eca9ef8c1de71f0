/*
 * Badge data parsed from JSON and passed as a Parcelable, exposed to user-card code through
 * UserCardInterface by mapping each interface property onto a stored field.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeBean(
        @SerializedName("title") var badgeName: String = "",//徽章名称
        var category: Int = 0,
        @SerializedName("pic") var icon: String = "",// 对应的图标地址
        @SerializedName("until_to")
        var expireTo: Long = 0L,//到期时间
        @SerializedName("country_icon")
        var countryIcon: String = ""
) : UserCardInterface, Parcelable {
    override val title: String get() = badgeName
    override val imageUrl: String get() = icon
    override val type: UserCardInterface.Type get() = UserCardInterface.Type.badge
    override val countryUrl: String get() = countryIcon

    override val untilTo: Long
        get() = expireTo

    /**
     * Visible only when the expiry value is positive; the default 0 hides the badge.
     */
    val isShow: Boolean
        get() = expireTo > 0
}
