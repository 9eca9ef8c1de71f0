package userhome

import app.stat.ActivityShowStat
import club.dratenia.mgvoice.core.model.BannerItemInterface
import ui.banner.BannerExposureListener

/**
 * Exposure of the "me" page's banners: each titled banner is recorded once under "mePage".
 */
class BannerItemShowListener : BannerExposureListener {
    override fun onBannerShow(bii: BannerItemInterface) {
        val title = bii.bannerTitle
        if (!title.isNullOrEmpty() && !ActivityShowStat.isActivityShown("mePage", bii.id)) {
            ActivityShowStat.markActivityShown("mePage", bii.id, title)
        }
    }
}
