/*
 * Handles taps on recharge page banners by resolving the tapped banner's deeplink. One exact path
 * opens the recharge discount dialog in place. Every other non-empty link is routed through
 * ARouter, and lucky draw links send a stat event first.
 */
package recharge

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.common.fragment.asFragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.core.model.PayStaticBanner
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import club.dratenia.mgvoice.core.widget.banner.Banner
import com.chad.library.adapter.base.BaseQuickAdapter

internal class PayBannerClickListener(
    private val banners: List<Any?>,
    private val bannerView: Banner
) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes straight into banners, so each entry must be a PayStaticBanner or the
        // cast throws.
        val banner = banners[position] as PayStaticBanner
        // An empty deeplink makes the tap do nothing.
        if (banner.deeplink != "") {
            val deepLinkUri = Uri.parse(banner.deeplink)
            if ("/me/recharge_discount_dialog" == deepLinkUri.path) {
                // The dialog only opens when a fragment manager can be found for the banner view;
                // otherwise the tap is dropped.
                bannerView.asFragmentManager()?.let {
                    val payRedeemCoinDialog = NewRechargeDiscountDialog().apply {
                        arguments = Bundle().apply {
                            putString("from", "rechargePage")
                        }
                        emptyCallback = RedeemCoinAction()
                    }
                    payRedeemCoinDialog.show(it)
                }
            } else {
                // This is a prefix match, so any path under the lucky draw route is counted before
                // navigation.
                if (deepLinkUri.path?.startsWith("/common/open_latest_room_lucky_draw") == true) {
                    SalamStatManager.getInstance()
                        .statEvent("torririx_clickLuckDrawBtInPayPage", emptyMap<String, Any>())
                }
                ARouter.getInstance()
                    .build(deepLinkUri)
                    .navigation()
            }
        }
    }

}
