package club.dratenia.mgvoice.m_room.explore

import android.net.Uri
import android.view.View

import app.base.common.core.widget.banner.BannerClickCallback

import club.dratenia.mgvoice.core.model.BannerItemInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.event.track.api.EventTracker

class BannerClickListener : BannerClickCallback {
    /**
     * One stateless instance shared by every banner.
     */
    companion object {
        val listener = BannerClickListener()
    }

    override fun onBannerClick(view: View, item: BannerItemInterface, position: Int) {
        // Only titled banners are tracked; navigation to the deeplink happens either way, using
        // the clicked view's context.
        if (!item.bannerTitle.isNullOrEmpty()) {
            val map = hashMapOf(
                "torririx_activityName_var" to item.bannerTitle,
                "torririx_entrancePosition_var" to "explorerPageBanner"
            )
            EventTracker.trackEvent(
                "torririx_enterActivity",
                "eventId",
                map,
                "map",
                "torririx_enterActivity",
                map
            )
        }
        ARouter.getInstance().build(Uri.parse(item.deeplink)).navigation(view.context)
    }
}
