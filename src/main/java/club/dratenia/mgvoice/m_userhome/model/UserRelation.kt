/*
 * Carries the follow, fans and visit counts shown together as one profile item.
 */
package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.IUserProfileItem

@Keep
data class UserRelation(
        val followCount: Int,
        val fansCount: Int,
        val visitCount: Int
) : IUserProfileItem
