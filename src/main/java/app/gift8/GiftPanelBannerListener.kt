package app.gift8

import app.stat.ActivityShowStat
import club.dratenia.mgvoice.core.model.BannerItemInterface
import ui.banner.BannerExposureListener

/**
 * 礼物面板横幅曝光监听器
 */
class GiftPanelBannerListener : BannerExposureListener {

    override fun onBannerShow(banner: BannerItemInterface) {
        val bannerTitle = banner.getBannerTitle()
        // Banners without a title are not recorded. Each banner id is recorded for quadeLio at
        // most once.
        if (bannerTitle == null || bannerTitle.isEmpty()) return

        if (!ActivityShowStat.isActivityShown("quadeLio", banner.getId())) {
            ActivityShowStat.markActivityShown("quadeLio", banner.getId(), banner.getBannerTitle())
        }
    }
}
