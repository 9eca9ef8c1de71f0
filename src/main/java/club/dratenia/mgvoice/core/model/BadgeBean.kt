package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import at.b_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeBean(
        @b_2("title") var badgeName: String = "",//徽章名称
        var category: Int = 0,
        @b_2("pic") var icon: String = "",// 对应的图标地址
        @b_2("until_to")
        var expireTo: Long = 0L,//到期时间
        @b_2("country_icon")
        var countryIcon: String = ""
) : UserCardInterface, Parcelable {
    override fun getTitle() = badgeName
    override fun getImageUrl() = icon
    /**
     * Always reports the badge type to UserCardInterface.
     */
    override fun getType(): UserCardInterface.Type = UserCardInterface.Type.badge
    override fun getCountryUrl() = countryIcon

    override val untilTo: Long
        get() = expireTo

    /**
     * Shown only with a positive expiry, so the default 0 hides the badge.
     */
    val isShow: Boolean
        get() = expireTo > 0
}
