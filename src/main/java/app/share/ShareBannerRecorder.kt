/*
 * Records each banner exposure under "shareRoom" in ActivityShowStat once per banner id. Banners
 * whose title is null or empty are skipped.
 */
package app.share

import app.stat.ActivityShowStat
import club.dratenia.mgvoice.core.model.BannerItemInterface
import ui.banner.BannerExposureListener

class ShareBannerRecorder : BannerExposureListener {

    override fun onBannerShow(bii: BannerItemInterface) {
        val title = bii.bannerTitle
        if (title != null) {
            if (title.isNotEmpty()) {
                if (!ActivityShowStat.isActivityShown("shareRoom", bii.id)) {
                    ActivityShowStat.markActivityShown("shareRoom", bii.id, title)
                }
            }
        }
    }
}
