/*
 * One listener serves two click sources, and each callback casts target differently. Banner taps
 * expect a GiftPanel and open the item's deeplink. List item taps expect MyMedalActivity and
 * toggle which slot is selected.
 */
package app.medal

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import club.dratenia.mgvoice.core.model.BannerItemInterface
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.banner.BannerClickListener

class MedalClickListener(val target: KeyEvent.Callback) : BaseQuickAdapter.OnItemClickListener, BannerClickListener {

  override fun onItemClick2(view: View, bii: BannerItemInterface, position: Int) {
    val giftPanel = target as GiftPanel
    val entrance: String = "quadeLio"
    // The statistics event is sent only for a non-empty title. The deeplink is followed whenever
    // it is present, whatever the title.
    if (bii.bannerTitle != null && bii.bannerTitle.length > 0) {
      SalamStatManager.getInstance().statEvent(
        "torririx_enterActivity",
        hashMapOf<String, Any?>(
          "torririx_activityName_var" to bii.bannerTitle,
          "torririx_entrancePosition_var" to entrance
        )
      )
    }
    com.alibaba.android.arouter.launcher.ARouter.getInstance()
    bii.deeplink?.let { com.alibaba.android.arouter.launcher.ARouter.getInstance().build(Uri.parse(it)).navigation(giftPanel.context) }
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val target = target as MyMedalActivity
    target.slotAdapter!!.apply {
      // Tapping the selected slot again clears it to -1, which MedalBeanChosenHandler treats as no
      // selection. For example, with slot 2 selected, tapping 2 gives -1 and tapping 4 gives 4.
      // The whole list is then redrawn.
      this.selectedPosition = if (this.selectedPosition == position) {
        -1
      } else {
        position
      }
      this.notifyDataSetChanged()
    }
  }
}
