/*
 * Groups WelcomeGoodsItem entries under one category name, passable as a Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * data stays null until it is set.
 */
@Keep
@Parcelize
data class WelcomeGoodsCategoryItem(
    var category: String = "",
    var data: List<WelcomeGoodsItem>? = null
): Parcelable
