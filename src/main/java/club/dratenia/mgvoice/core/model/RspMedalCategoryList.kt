/*
 * Medal category response filled by Gson from snake_case keys; index defaults to 0, the lists to
 * null, and @Parcelize generates the parceling.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RspMedalCategoryList(
    var index: Int = 0,
    @com.google.gson.annotations.SerializedName("medal_category_list") var categoryList: List<MedalCategory>? = null,
    @com.google.gson.annotations.SerializedName("medal_list") var defaultPageData: List<MedalBean>? = null
) : Parcelable
