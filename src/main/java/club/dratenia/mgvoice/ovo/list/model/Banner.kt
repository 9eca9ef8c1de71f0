package club.dratenia.mgvoice.ovo.list.model

import androidx.annotation.Keep
import at.b_2
import club.dratenia.mgvoice.core.model.BannerItem

@Keep
data class Banner(
    //OVO轮播图
    @b_2("list")
    var banners: List<BannerItem>? = null,
    //OVO轮播图位置
    @b_2("position")
    var position: Int? = 0,
) {
}
