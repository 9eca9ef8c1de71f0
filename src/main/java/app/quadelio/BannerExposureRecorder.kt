package app.quadelio

import app.stat.ActivityShowStat
import club.dratenia.mgvoice.core.model.BannerItemInterface
import ui.banner.BannerExposureListener

class BannerExposureRecorder : BannerExposureListener {

    override fun onBannerShow(bii: BannerItemInterface?) {
        if (!bii?.bannerTitle.isNullOrEmpty()) {
            if (bii != null) {
                // Each banner id is recorded once under "quadeLio"; later shows of it are
                // ignored, and untitled banners never count.
                if (!ActivityShowStat.isActivityShown(
                        "quadeLio",
                        bii.id
                    )
                ) {
                    ActivityShowStat.markActivityShown(
                        "quadeLio",
                        bii.id,
                        bii.bannerTitle
                    )
                }
            }
        }
    }
}
