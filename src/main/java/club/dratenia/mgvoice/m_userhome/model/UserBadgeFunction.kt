/*
 * Carries one badge row's data: drawable icons, a label, and display fields that callers can
 * change later.
 */
package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.IUserProfileItem

@Keep
data class UserBadgeFunction(
    @DrawableRes val icon: Int,
    @DrawableRes val secondIcon: Int?,
    val desc: String,
    var showTip: Boolean = false,
    var detail: String? = null, // 动态显示文字
    var secondIconUrl: String? = null // 大哥风采icon为url格式
) : IUserProfileItem
