/*
 * Has the same fields as UserBigBossClubFunction: an icon, a label, and an isNewFlag that defaults
 * to true.
 */
package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.IUserProfileItem

@Keep
data class UserCpFunction(
    @DrawableRes val icon: Int,
    val desc: String,
    var isNewFlag: Boolean = true
) : IUserProfileItem
