/*
 * Holds a list of banners plus extra info, and picks which banners to show for a given gift. A
 * banner with withLimit 1 and a non-empty limitGiftIds list is tied to specific gifts; any other
 * banner is common.
 */
package club.dratenia.mgvoice.core.model

import com.google.gson.annotations.SerializedName

class BannerBean {

    var banners: MutableList<BannerItem>? = null

    @SerializedName("extra_info")
    var extraInfo: ExtraInfo? = null

    /**
     * A banner is common when withLimit is 0 or its limit list is null or empty. A null banners
     * list gives an empty result.
     */
    private fun getCommonBanners(): List<BannerItem> {
        return banners?.filter { bi ->
            bi.withLimit == 0 || bi.limitGiftIds.isNullOrEmpty()
        }.orEmpty()
    }

    /**
     * Replaces the contents of the existing list in place, so if banners is null nothing is
     * copied.
     */
    fun copy(bean: BannerBean?){
        banners?.clear()
        if (!bean?.banners.isNullOrEmpty()) {
            banners?.addAll(bean!!.banners!!)
        }
    }

    /**
     * For a positive giftId, keeps banners with withLimit 1 whose limit list contains that id. If
     * giftId is null or not positive, or no banner matches, it returns the common banners instead.
     * For example, giftId 7 with no banner listing 7 falls back to the common set.
     */
    fun getGiftBanners(giftId: Long?): List<BannerItem> {
        if (giftId == null || giftId <= 0) {
            return getCommonBanners()
        }
        val banners = banners?.filter { bi ->
            if (bi.withLimit == 1) {
                bi.limitGiftIds?.contains(giftId) ?: false
            } else {
                false
            }
        }
        if (banners.isNullOrEmpty()) {
            return getCommonBanners()
        }
        return banners
    }

    fun isValid():Boolean{
        return !(banners == null || banners!!.isEmpty())
    }
}
