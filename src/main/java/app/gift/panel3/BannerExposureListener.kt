package app.gift.panel3

import ui.banner.BannerExposureListener as OnBannerShowListener
import club.dratenia.mgvoice.core.model.BannerItemInterface
import app.stat.ActivityShowStat

class BannerExposureListener : OnBannerShowListener {
    override fun onBannerShow(bii: BannerItemInterface) {
        if (bii.bannerTitle.isNullOrEmpty()) {
            return
        }
        // Each banner id is recorded once for "quadeLio". Untitled banners are never recorded.
        if (!ActivityShowStat.isActivityShown("quadeLio", bii.id)) {
            ActivityShowStat.markActivityShown("quadeLio", bii.id, bii.bannerTitle)
        }
    }
}
