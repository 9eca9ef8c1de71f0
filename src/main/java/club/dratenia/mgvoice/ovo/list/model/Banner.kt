/*
 * Gson model for a carousel: banner items come from "list", their slot from "position", and @Keep
 * preserves it from shrinking.
 */
package club.dratenia.mgvoice.ovo.list.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.BannerItem

@Keep
data class Banner(
    //OVO轮播图
    @SerializedName("list")
    var banners: List<BannerItem>? = null,
    //OVO轮播图位置
    @SerializedName("position")
    var position: Int? = 0,
) {
}
