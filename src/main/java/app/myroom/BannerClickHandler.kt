/*
 * Handles a tap on a banner item: when the item has a non-empty title it records an activity-entry
 * stat event tagged with the recommendation banner position, then opens the item's deeplink.
 */
package app.myroom

import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import ui.banner.BannerClickListener

/**
 * Banner点击事件
 */
class BannerClickHandler : BannerClickListener {
  override fun onItemClick2(
    view: View,
    bii: BannerItemInterface,
    position: Int,
  ) {
    if (bii.bannerTitle != null && bii.bannerTitle!!.isNotEmpty()) {
      val activityName = bii.bannerTitle
      val eventValue: HashMap<String, Any?> = hashMapOf()
      eventValue["torririx_activityName_var"] = activityName
      eventValue["torririx_entrancePosition_var"] = "recomBanner"
      SalamStatManager.getInstance().statEvent("torririx_enterActivity", eventValue)
    }
    ARouter.getInstance()
    // Items without a deeplink are only logged, never navigated; the route is parsed as a Uri and
    // resolved with the tapped view's context.
    bii.deeplink?.let { ARouter.getInstance().build(Uri.parse(it)).navigation(view.context) }
  }
}
