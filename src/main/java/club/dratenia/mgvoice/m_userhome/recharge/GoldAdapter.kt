/*
 * Binds a mixed recharge list: purchasable products, one account/banner header and error rows. The
 * constructor registers a layout for each type code, and RechargeItemTypeDelegate decides which
 * code an item gets. convert then picks the binding by the item's runtime class. Products show
 * their coin count, price, struck-through original coin count, discount tag and images. The header
 * shows the signed-in user's coin balance in a big or mini layout chosen by displayMode. It also
 * rebuilds a banner carousel from the first-recharge config and the item's own banner data.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import app.chat.view.clipToRoundedOutline
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.formatFloorTwoDecimals
import app.common.trimTrailingZeros
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.PayStaticBanner
import club.dratenia.mgvoice.core.model.RechargeError
import club.dratenia.mgvoice.core.model.RechargeInfo
import club.dratenia.mgvoice.core.widget.banner.Banner
import club.dratenia.mgvoice.core.widget.banner.CustomIndicatorView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import recharge.PayBannerClickListener
import recharge.PayBannerTypeDelegate
import recharge.ProductClickListener
import recharge.ProductSelectListener
import recharge.RechargeItemTypeDelegate

/**
 * The optional callback is only stored here and exposed through the callback property.
 */
class GoldAdapter @JvmOverloads constructor(
    data: ArrayList<Any?>,
    callback: ProductSelectListener? = null,
) : BaseTorririxQuickAdapter<Any?, BaseViewHolder>(data) {

    companion object {
        /**
         * These are values for displayMode. They choose how the RechargeInfo header is laid out
         * and are separate from the item-type codes registered below.
         */
        const val TYPE_FULL = 1
        const val TYPE_LITTLE = 2
        const val TYPE_RECHARGE_GRADE = 3
    }

    /**
     * Read on every header bind. Changing it affects only rows bound afterwards, so already
     * visible rows keep their old layout until they are rebound.
     */
    var displayMode: Int
    val callback: ProductSelectListener?

    init {
        this.callback = callback
        displayMode = TYPE_FULL

        // Four layouts are registered, one for each of the codes 0 to 3. The delegate maps each
        // item to one of these codes, so any new item kind needs both a code here and a branch in
        // convert.
        multiTypeDelegate = RechargeItemTypeDelegate()
        multiTypeDelegate.registerItemType(
            0, R.layout.item_recharge_sku
        )
        multiTypeDelegate.registerItemType(
            1, R.layout.item_recharge_banner
        )
        multiTypeDelegate.registerItemType(
            3, R.layout.item_recharge_error
        )
        multiTypeDelegate.registerItemType(
            2, R.layout.item_empty_horizontal
        )
    }

    override fun convert(holder: BaseViewHolder, readItem: Any?) {
        // Null entries are skipped without touching the view. The holder then keeps whatever a
        // previous bind left in it.
        val item = readItem ?: return
        when (item) {
            is RechargeProduct -> {
                val position = holder.adapterPosition
                val skuPrice = item.platformProduct?.getPrice()
                val skuPriceWithDisplay = item.price
                val res = holder.itemView.resources
                // Trailing zeros are trimmed from the coin text before display. A null coin value
                // gives null text.
                val gemCount = item.coin?.trimTrailingZeros()
                holder.setText(
                    R.id.gold_count_view,
                    gemCount
                )


                // The "$" prefix is added to the raw price string. No other currency formatting is
                // applied.
                holder.setText(R.id.price_view, "$" + item.price)
                holder.itemView.setOnClickListener(ProductClickListener(this, item))

                val goldView = holder.getView<BaseImageView>(R.id.gold_view)

                val discountTips = holder.getView<TextView>(R.id.gold_coin_tips)
                val tvOriginalCoin = holder.getView<TextView>(R.id.tv_originalCoin)
                // The original coin count is hidden when it is null or empty. Otherwise the whole
                // string is struck through, for example span 0 to 4 for "1200".
                if (item.originalCoin.isNullOrEmpty()) {
                    tvOriginalCoin.visibility = View.GONE
                } else {
                    tvOriginalCoin.visibility = View.VISIBLE
                    val originStr = item.originalCoin.toString()
                    val spannableString = SpannableString(originStr)
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        originStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvOriginalCoin.text = spannableString
                }

                // The tag is hidden first because holders are reused. Without this, a product with
                // no discount would still show the previous row's tag.
                discountTips.setGone()
                if (item.hasDiscount()) {
                    discountTips.showView()

                    discountTips.text = item.discountBean?.giveaway_type_title
                    // Drawables are cleared before the gold check, so a reused row does not keep
                    // an icon from a gold-type discount.
                    discountTips.setCompoundDrawables(null, null, null, null)
                    if (item.discountBean?.isGoldType == true) {
                        val d = ResourceHelper.getDrawable(R.drawable.ic_gold)
                        val size = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
                        // setCompoundDrawables draws using the drawable's own bounds. Without
                        // these bounds the icon would have zero size.
                        d?.setBounds(0, 0, size, size)
                        discountTips.setCompoundDrawables(null, null, d, null)
                        // In right-to-left locales the icon is moved to the left slot. This second
                        // call replaces the right-side placement set just above.
                        if (this.isRtlLocale()) {
                            discountTips.setCompoundDrawables(d, null, null, null)
                        }
                    }
                }

                // A null image URL is passed as an empty string rather than skipping the load.
                ImagePipelineInitializer.createViewUrlRequest(goldView, item.pic ?: "").load()
                val popularTab = holder.getView<BaseImageView>(R.id.discount_tips_img)
                // The corner badge is reset to hidden for reused rows. It is shown and loaded with
                // rounded corners only when corner_pic has content.
                popularTab.setGone()
                if (!item.corner_pic.isNullOrEmpty()) {
                    popularTab.showView()
                    ImagePipelineInitializer.createViewUrlRequest(
                        popularTab,
                        item.corner_pic ?: ""
                    ).apply { setRadiusPx(res.getDimensionPixelOffset(R.dimen.qb_px_10)) }.load()
                }
            }

            is RechargeInfo -> {
                // TYPE_FULL shows the big account container and hides the mini one. Both other
                // modes do the reverse, and TYPE_RECHARGE_GRADE also sets the title text. The
                // null-safe lookups allow a layout that lacks either container.
                when (displayMode) {
                    TYPE_FULL -> {
                        holder.getView<View>(R.id.big_account_container)?.let {
                            it.showView()
                        }
                        holder.getView<View>(R.id.mini_account_container)?.let {
                            it.setGone()
                        }
                    }

                    TYPE_LITTLE -> {
                        holder.getView<View>(R.id.big_account_container)?.let {
                            it.setGone()
                        }
                        holder.getView<View>(R.id.mini_account_container)?.let {
                            it.showView()
                        }
                    }

                    TYPE_RECHARGE_GRADE -> {
                        holder.getView<View>(R.id.big_account_container)?.let {
                            it.setGone()
                        }
                        holder.getView<View>(R.id.mini_account_container)?.let {
                            it.showView()
                        }
                        //设置"请充值"
                        holder.getView<TextView>(R.id.gold_title)
                            ?.let { it.text = ResourceHelper.getString2(R.string.please_recharge) }
                    }

                }
                // The balance is floored to two decimals and written to both count views. If there
                // is no user or account, the text is null.
                val uCb = UserCenterManager.getUser()
                val gemCount = uCb?.accountBean?.let { it.coin.formatFloorTwoDecimals() }
                holder.setText(
                    R.id.gold_count_view,
                    gemCount
                )

                val uCb2 = UserCenterManager.getUser()
                val gemCount2 = uCb2?.accountBean?.let { it.coin.formatFloorTwoDecimals() }
                holder.setText(
                    R.id.gold_text,
                    gemCount2
                )

                // The big container is clipped to a rounded outline of qb_px_12 on every header
                // bind.
                holder.getView<View>(R.id.big_account_container)?.let {
                    val radius = app.common.resource.ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_12)
                    clipToRoundedOutline(radius, it)
                }

                val bannerView = holder.getView<Banner>(R.id.bannerView)
                val bannerIndicator = holder.getView<CustomIndicatorView>(R.id.banner_indicator)
                // The banner block runs only when the bound layout contains a Banner view.
                if (bannerView != null) {
                    val bannerList = ArrayList<PayStaticBanner>()
                    val userFirstPayBannerUrl =
                        AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeStaticBanner?.pic
                    val userFirstPayBannerLink =
                        AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeStaticBanner?.deeplink

                    // The first-recharge banner needs three things: the item allows banners,
                    // recharge discounts are enabled, and the config holds a non-empty picture.
                    // When added, it goes first in the list with activityType 3. A null deeplink
                    // becomes an empty string.
                    if (item.showBanner && AppContentHolder.showRechargeDiscount() && !userFirstPayBannerUrl.isNullOrEmpty()) {
                        val staticBanner = PayStaticBanner().apply {
                            pic = userFirstPayBannerUrl ?: ""
                            deeplink = userFirstPayBannerLink ?: ""
                            activityType = 3
                        }
                        bannerList.add(staticBanner)
                    }

                    // Server banners follow any first-recharge banner. A null list adds nothing.
                    val bannerDataList = item.bannerData ?: emptyList()
                    if (bannerDataList.isNotEmpty()) bannerList.addAll(bannerDataList)

                    // Despite its name, this flag is true when the list has entries. That is the
                    // case in which the carousel is shown.
                    val bannerIsEmpty = bannerList.isNotEmpty()
                    bannerView.setVisibility(if (bannerIsEmpty) View.VISIBLE else View.GONE)
                    // A new banner adapter is built on every header bind. Type codes 1 and 2 map
                    // to the plain banner layout and the first-recharge entry layout, and
                    // PayBannerTypeDelegate assigns them.
                    val adapter: BaseQuickAdapter<PayStaticBanner, BaseViewHolder> =
                        RechargeBannerAdapter(bannerList)
                    adapter.multiTypeDelegate = PayBannerTypeDelegate()
                    adapter.multiTypeDelegate.registerItemType(
                        1,
                        R.layout.layout_banner_item
                    )
                    adapter.multiTypeDelegate.registerItemType(
                        2,
                        R.layout.view_recharge_banner_first_recharge_enter
                    )
                    // The indicator is attached only when there are at least two banners. With
                    // zero or one banner, no indicator is wired up.
                    if (bannerIndicator != null && bannerList.size > 1) {
                        bannerView.attachIndicator(bannerIndicator)
                    }

                    bannerView.setAdapter(adapter)
                    // The click listener gets the same list that feeds the adapter, so clicks
                    // resolve against the banners shown.
                    adapter.setOnItemClickListener(
                        PayBannerClickListener(
                            bannerList,
                            bannerView
                        )
                    )
                }
            }

            is RechargeError -> {
                // Error rows only show the error text in the desc view.
                holder.setText(R.id.desc, item.error)
            }
        }
    }
}
