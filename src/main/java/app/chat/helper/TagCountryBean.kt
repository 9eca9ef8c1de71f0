/*
 * Country tag data whose default view size is dp(22) by dp(16).
 */
package app.chat.helper

import app.image.DpConverter as DensityUtils

data class TagCountryBean(
    val country: String = "", val countryRes: Int = 0,
    val viewSize: Pair<Int, Int> = Pair(DensityUtils.dp(22), DensityUtils.dp(16))
) : TagBadgeBase()
