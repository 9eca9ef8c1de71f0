/*
 * Records one exposure per banner id for the recommendation banner: items with a non-empty title
 * are marked shown only if that id is not already marked, so repeat shows record nothing.
 */
package app.myroom

import app.stat.ActivityShowStat
import club.dratenia.mgvoice.core.model.BannerItemInterface
import ui.banner.BannerExposureListener

/**
 * Banner曝光埋点
 */
class BannerExposureReporter : BannerExposureListener {
  override fun onBannerShow(bii: BannerItemInterface) {
    if (bii.bannerTitle != null && bii.bannerTitle!!.isNotEmpty()) {
      if (!ActivityShowStat.isActivityShown("recomBanner", bii.id!!)) {
        ActivityShowStat.markActivityShown("recomBanner", bii.id!!, bii.bannerTitle!!)
      }
    }
  }
}
