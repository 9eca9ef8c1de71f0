/*
 * Handles taps on explorer-page banner items: it logs an enter-activity stat event for titled
 * banners, then opens the item's deeplink through ARouter. The fragment installs the single shared
 * instance on its banner.
 */
package club.dratenia.mgvoice.m_room.explore

import android.net.Uri
import android.view.View

import ui.banner.BannerClickListener as BannerClickCallback

import club.dratenia.mgvoice.core.model.BannerItemInterface

import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

class BannerClickListener : BannerClickCallback {
    companion object {
        val listener = BannerClickListener()
    }

    override fun onItemClick2(view: View, item: BannerItemInterface, position: Int) {
        // Untitled banners skip the stat event but still navigate if they carry a deeplink.
        if (!item.bannerTitle.isNullOrEmpty()) {
            val map = hashMapOf(
                "torririx_activityName_var" to item.bannerTitle,
                "torririx_entrancePosition_var" to "explorerPageBanner"
            )
            SalamStatManager.getInstance().statEvent("torririx_enterActivity", map)
        }
        item.deeplink?.let { ARouter.getInstance().build(Uri.parse(it)).navigation(view.context) }
    }
}
