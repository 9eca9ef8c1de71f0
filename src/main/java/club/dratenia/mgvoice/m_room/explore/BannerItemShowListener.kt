package club.dratenia.mgvoice.m_room.explore

import app.base.common.core.stats.BannerStats
import app.base.common.core.widget.banner.BannerItemShowCallback

import club.dratenia.mgvoice.core.model.BannerItemInterface

class BannerItemShowListener : BannerItemShowCallback {

    companion object {
        val listener = BannerItemShowListener()
    }

    /**
     * Untitled banners are never reported; a titled one is reported only if BannerStats has no
     * record of its id for the explore page.
     */
    override fun onBannerShow(item: BannerItemInterface, position: Int) {
        if  (!item.bannerTitle.isNullOrEmpty()) {
            if (!BannerStats.hasReported("explorerPageBanner", item.id)) {
                BannerStats.report("explorerPageBanner", item.id, item.bannerTitle)
            }
        }
    }

}
