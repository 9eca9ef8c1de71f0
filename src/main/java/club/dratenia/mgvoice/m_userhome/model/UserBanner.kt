/*
 * Groups a list of BannerItem entries into one profile item; nothing here rejects an empty list.
 */
package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.IUserProfileItem

@Keep
data class UserBanner(
    val banners: List<BannerItem>
) : IUserProfileItem
