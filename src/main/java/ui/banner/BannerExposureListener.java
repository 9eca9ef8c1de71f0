/*
 * Callback invoked with a banner item when that item is shown.
 */
package ui.banner;

import club.dratenia.mgvoice.core.model.BannerItemInterface;

/**
 * banner 广告位 曝光
 */
public interface BannerExposureListener {

    void onBannerShow(BannerItemInterface info);
}
