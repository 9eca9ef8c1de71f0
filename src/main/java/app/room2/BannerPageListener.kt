/*
 * Records each activity banner the first time it is selected in the pager, under the activityArea
 * category.
 */
package app.room2

import androidx.viewpager2.widget.ViewPager2
import app.stat.ActivityShowStat
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.m_room.room.widget.RoomActivityBanner

class BannerPageListener(val banner: RoomActivityBanner) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // This local shadows the constructor's banner; the adapter item at position must be a
        // BannerItemInterface.
        val banner = banner.adapter.data[position] as BannerItemInterface
        // Items with a null or empty title are never marked.
        if (banner.bannerTitle?.isNotEmpty() == true) {
            if (!ActivityShowStat.isActivityShown("activityArea", banner.id)) {
                ActivityShowStat.markActivityShown(
                    "activityArea",
                    banner.id,
                    banner.bannerTitle
                )
            }
        }

    }

}
