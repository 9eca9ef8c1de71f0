/*
 * Describes one club entry with a drawable icon and a label; isNewFlag is true unless the caller
 * passes false.
 */
package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.IUserProfileItem

@Keep
data class UserBigBossClubFunction(
    @DrawableRes val icon: Int,
    val desc: String,
    var isNewFlag: Boolean = true
) : IUserProfileItem
