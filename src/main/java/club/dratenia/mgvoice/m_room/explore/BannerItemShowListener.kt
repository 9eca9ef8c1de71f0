/*
 * Records a one-time exposure for each titled explorer-page banner, keyed by the
 * "explorerPageBanner" entrance and the banner id.
 */
package club.dratenia.mgvoice.m_room.explore

import app.stat.ActivityShowStat
import ui.banner.BannerExposureListener

import club.dratenia.mgvoice.core.model.BannerItemInterface

class BannerItemShowListener : BannerExposureListener {

    companion object {
        val listener = BannerItemShowListener()
    }

    override fun onBannerShow(item: BannerItemInterface) {
        if  (!item.bannerTitle.isNullOrEmpty()) {
            // The shown-check stops repeat exposures of the same id from being marked again.
            // Titled banners must carry a non-null id because of the !! here.
            if (!ActivityShowStat.isActivityShown("explorerPageBanner", item.id!!)) {
                ActivityShowStat.markActivityShown("explorerPageBanner", item.id!!, item.bannerTitle!!)
            }
        }
    }

}
