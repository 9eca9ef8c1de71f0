/*
 * Logs a gift panel banner tap as an activity entry event, then opens the banner's deeplink
 * through ARouter from the container's context. The same object also serves as the list's
 * pull-to-refresh callback.
 */
package app.gift.panel3

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import ui.banner.BannerClickListener as OnBannerClickListener
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboActiveListView
import com.alibaba.android.arouter.launcher.ARouter

/**
 * One listener serves two container types. Banner clicks take the gift panel (IMGiftPanelV2 or
 * OvoGiftPanel) for its context, and refresh casts it to RoshamboActiveListView. Any other container
 * throws ClassCastException.
 */
class BannerClickListener(
    private val container: ViewGroup
) : OnBannerClickListener, RefreshRecyclerView.OnRefreshListener {
    override fun onItemClick2(view: View, bii: BannerItemInterface, i: Int) {
        val panel = container
        // Banners without a title skip only the event and still navigate when they carry a
        // deeplink.
        if (!bii.bannerTitle.isNullOrEmpty()) {
            SalamStatManager.getInstance().statEvent(
                "torririx_enterActivity", hashMapOf(
                    "torririx_activityName_var" to bii.bannerTitle,
                    "torririx_entrancePosition_var" to "quadeLio",
                )
            )
        }
        // Nothing opens when the deeplink is null.
        bii.deeplink?.let {
            ARouter.getInstance()
                .build(Uri.parse(it))
                .navigation(panel.context)
        }
    }

    override fun onRefresh() {
        (container as RoshamboActiveListView).refreshData()
    }
}
