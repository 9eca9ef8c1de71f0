/*
 * A gift panel view for the "ovo" channel: it inflates its layout at construction, wires the tabs,
 * pager, recharge and discount views in onShown, and follows gift categories and gifts through
 * that channel's LiveData. showForUser stores the receiver, opens the panel and passes the current
 * category and gift source to each page fragment. The show and hide callbacks pass frame events on
 * to those fragments and refresh the banner, balance and discount image. Observers registered in
 * onShown are removed in onDetachedFromWindow. giftBeans and currentCategory are shared state: the
 * banner choice and the recharge click both look up the gift for the current category id.
 */
package club.dratenia.mgvoice.ovo.gift.panel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import app.binding2.ImagePipelineInitializer
import app.common.MapUtils
import app.common.context.AppContextHolder
import app.common.fragment.FragmentUtils
import app.chat.view.cancelActiveJob
import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import app.gift.panel2.FragmentCategoryKey
import app.gift.panel2.GiftCategoryPagerAdapter
import app.gift2.resolveChannel
import app.quadelio.BannerCallback
import app.quadelio.BannerExposureRecorder
import app.quadelio.GiftCategoryObserver
import app.gift.panel3.BannerClickListener
import app.quadelio.GiftPageChangeListener
import app.quadelio.GiftPageContent
import app.quadelio.GiftSendClickListener
import app.quadelio.GiftTabSelectListener
import app.quadelio.LoadingCallback
import app.quadelio.RoomUserArgSupplier
import app.navigation.DailyTaskUrls
import app.net.ApiServices
import com.alibaba.android.arouter.launcher.ARouter
import app.image.DpConverter as DensityUtils
import app.util3.observeForeverSafely
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment
import club.dratenia.mgvoice.ovo.databinding.OvoGiftPanelMessageV2Binding
import userhome.SwitchBooleanObserver
import userhome.SwitchGiftObserver

open class OvoGiftPanel(context: Context, attrs: AttributeSet?) : BaseTouchFrameLayout(context, attrs, 0), View.OnTouchListener, View.OnClickListener, BaseTouchFrameLayout.FrameAnimationCallback {
    /**
     * Keyed by category id and read with currentCategory.categoryId; a category with no entry
     * gives null, which sends the recharge click to the gold-recharge branch.
     */
    val giftBeans = HashMap<Int, GiftResBean>()

    /**
     * Kept in a field so the same instance registered in onShown is the one removed in
     * onDetachedFromWindow.
     */
    val firstRechargeObserver = SwitchBooleanObserver(this, 1)

    val giftEventObserver = SwitchGiftObserver(this, 1)

    var fragmentCallback: ActionCallback? = null

    @JvmField var bannerBean: BannerBean? = null

    /**
     * Its categoryId keys giftBeans and is sent to the fragments, and its isCommonCategory decides
     * whether the discount view may show.
     */
    @JvmField var currentCategory = GiftCategoryItem.createGiftCategory()

    /**
     * Null until onShown finds an activity; while null, the fragment list is empty and
     * forEachFragment does nothing.
     */
    var pagerAdapter: GiftCategoryPagerAdapter? = null

    /**
     * Lazy and held once, so observeForeverSafely and removeObserver receive the same instance.
     */
    private val mGiftCategoryObserver by lazy {
        GiftCategoryObserver(this)
    }

    var amountPopWindowManager: GiftAmountPopWindowManager? = null

    /**
     * Set only by showCategoryLoadFailed, so the error state is applied once; later calls return
     * at once.
     */
    var initialized = false

    /**
     * Passing this as the parent attaches the inflated layout to this view at construction.
     */
    @JvmField val binding: OvoGiftPanelMessageV2Binding? = OvoGiftPanelMessageV2Binding.inflate(LayoutInflater.from(context), this)

    var user: User? = null

    /**
     * Reset to "quadeLio" by each showForUser before it is passed to the fragments as the source.
     */
    var giftFrom: String = "quadeLio"
        private set

    private fun getGiftPanelFragments(): List<FragmentCategoryKey> {
        return pagerAdapter?.items ?: emptyList()
    }

    /**
     * Fragments that are null or not GiftPageContent are skipped rather than failing the cast.
     */
    fun forEachFragment(action: Function1<in GiftPageContent, Unit>) {
        getGiftPanelFragments().forEach {
            (it.fragment as? GiftPageContent)?.let {
                action.invoke(it)
            }
        }
    }

    fun showForUser(user: User?) {
        this.user = user
        giftFrom = "quadeLio"
        show()
        // Runs after show(), so every page receives the current category id and source for this
        // opening.
        forEachFragment { it.onViewAction(this, currentCategory.categoryId, giftFrom) }
        updateDiscountVisibility(currentCategory.isCommonCategory)
    }

    /**
     * Hides the discount view and cancels the recharge view's fetch job; onShowEnd later restores
     * both, so the discount view only reappears if a usable image URL exists.
     */
    final override fun onShowStart(layout: BaseTouchFrameLayout) {
        // The start of showing is reported to the fragments as onFrameLayoutClosed; hide start
        // maps to onFrameLayoutCollapsed and hide end to onFrameLayoutExpanded.
        forEachFragment { it.onFrameLayoutClosed(layout) }
        binding?.giftPanel?.discountActivityView?.setGone()
        binding?.giftPanel?.giftPanelRechargeView?.let { it.fetchJob.cancelActiveJob() }
    }


    final override fun onShowEnd(layout: BaseTouchFrameLayout) {
        // A null argument makes updateBanner use the gift for the current category.
        updateBanner(null)

        binding?.giftPanel?.giftPanelRechargeView?.let {
            it.updateViews(it.gift)
            it.fetchBalance()
        }
        // A null or blank URL leaves the discount view gone, as onShowStart set it.
        showDiscountImage(AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeGiftPanelPicV2)

    }

    final override fun onTouchOutside(layout: BaseTouchFrameLayout) {
    }

    final override fun onHideStart(layout: BaseTouchFrameLayout) {
        binding?.giftPanel?.giftPanelSendAmountSelect?.collapse()
        forEachFragment { it.onFrameLayoutCollapsed(layout) }
    }

    final override fun onHideEnd(layout: BaseTouchFrameLayout) {
        forEachFragment { it.onFrameLayoutExpanded(layout) }
    }

    final override fun getTargetId(): Int {
        return R.id.gift_panel_content_view
    }

    /**
     * Show and hide both return 300, so the panel takes the same time each way.
     */
    final override fun getHideDuration(): Long {
        return 300
    }

    final override fun onShown() {
        if (isInEditMode) {
            return
        }
        if (!isInEditMode) {
            val bannerCallback = BannerCallback(this)
            // Banners are requested with 5 on the io scheduler and delivered on the main thread;
            // the callback's disposable is added to the net disposables only when data is not
            // null.
            ApiServices.getService().getBanner(5)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bannerCallback)
            (bannerCallback.data as io.reactivex.disposables.Disposable?)?.apply {
                getNetDisposables().add(this)
            }
        }

        binding?.giftPanel?.giftPanelCategoryLoading?.listener = LoadingCallback(this)
        binding?.giftPanel?.giftPanelRechargeView?.setOnClickListener(this)
        binding?.giftPanel?.discountActivityView?.setOnClickListener(this)

        binding?.giftPanel?.giftPanelSendAmountSelect?.clearLoading = GiftSendClickListener(
            this
        )

        setOnTouchListener(this)
        listener = this
        binding?.giftPanel?.giftPanelViewpager2?.registerOnPageChangeCallback(GiftPageChangeListener(this))
        binding?.giftPanel?.giftPanelTabsV2?.addListener(GiftTabSelectListener(this))
        AppContentHolder.firstRechargeEnable.observeForeverSafely(
            firstRechargeObserver
        )

        // The adapter and the category observer exist only when an activity is found, while the
        // loading flag and gift observer below are set in either case.
        FragmentUtils.findActivity(this)?.let {
            pagerAdapter = GiftCategoryPagerAdapter(it)

            binding?.giftPanel?.giftPanelViewpager2?.let { viewPager ->
                viewPager.isSaveEnabled = false
                viewPager.adapter = pagerAdapter
            }

            resolveChannel(getGiftChannel()).categoryLiveData.observeForeverSafely(mGiftCategoryObserver)
        }
        // Clears the channel's loading flag each time the panel is shown, before any category
        // result arrives.
        resolveChannel(getGiftChannel()).setLoading(false)

        resolveChannel(getGiftChannel()).giftLiveData.observeForever(giftEventObserver)

        val appContext = AppContextHolder.context
        val hsReqGiftContainer = binding?.hsReqGiftContainer
        hsReqGiftContainer.setGone()

    }

    private fun getGiftChannel(): String {
        return "ovo"
    }

    final override fun getShowDuration(): Long {
        return 300
    }

    private fun showCategoryLoadFailed() {
        if (initialized) {
            return
        }
        // The pager is removed from layout, but the tabs stay invisible so they keep their space
        // while the error shows.
        binding?.giftPanel?.giftPanelViewpager2?.setGone()
        binding?.giftPanel?.giftPanelTabsV2?.setInvisible()
        binding?.giftPanel?.giftPanelCategoryLoading?.showError()
        resolveChannel(getGiftChannel()).setLoading(false)
        initialized = true
    }

    fun showDiscountImage(url: String?) {
        // For example, "" or "   " does nothing, and the discount visibility is also left
        // unchanged.
        if (url != null && !url.isBlank()) {
            binding?.giftPanel?.discountActivityView?.let {
                val request = ImagePipelineInitializer.createViewUrlRequest(
                    it,
                    url
                )
                request.progressive = true
                request.load()
            }
            updateDiscountVisibility(currentCategory.isCommonCategory)
        }
    }


    final override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gift_panel_recharge_view -> {
                val categoryId = currentCategory.categoryId
                val giftResBean = giftBeans[categoryId]
                // A bean gift on the current category opens the daily task page and records the
                // click; any other case, including no gift, opens the gold recharge dialog.
                if (giftResBean?.isBeanGift() == true) {
                    ARouter.getInstance().build(Uri.parse(DailyTaskUrls.buildDailyTaskUrl("quadeLio")))
                        .navigation(context)
                    SalamStatManager.getInstance().statEvent(
                        "torririx_clickDailyTaskEntrance",
                        MapUtils.createMap("torririx_enterWay_var", "quadeLio")
                    )
                } else {
                    UserHomeManager.userHomeProvider?.getGoldRechargeDialog(2, "1v1PayGuide")
                        ?.show(FragmentUtils.findActivity(this))
                }
                return
            }

            R.id.discount_activity_view -> {
                // The dialog receives "quadeLio" as its "from" argument, and its empty callback is
                // served by RoomUserArgSupplier for this panel with 0.
                NewRechargeDiscountDialog().apply {
                    arguments = Bundle().apply {
                        putString("from", "quadeLio")
                    }
                }.apply {
                    emptyCallback = { RoomUserArgSupplier(this@OvoGiftPanel, 0).invoke() }
                }.show(
                    FragmentUtils.findActivity(
                        this@OvoGiftPanel
                    )
                )
                return
            }

            else -> return
        }
    }
    /**
     * Unregisters the three observers added in onShown before the base class detaches.
     */
    final override fun onDetachedFromWindow() {
        AppContentHolder.firstRechargeEnable.removeObserver(firstRechargeObserver)
        resolveChannel(getGiftChannel()).giftLiveData.removeObserver(giftEventObserver)
        resolveChannel(getGiftChannel()).categoryLiveData.removeObserver(mGiftCategoryObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Shows the same layout as the failure state but with the loading indicator; it changes
     * neither initialized nor the channel's loading flag.
     */
    fun showCategoryLoading() {
        binding?.giftPanel?.giftPanelViewpager2?.setGone()
        binding?.giftPanel?.giftPanelTabsV2?.setInvisible()
        binding?.giftPanel?.giftPanelCategoryLoading?.showLoading()
    }

    fun updateBanner(giftResBean: GiftResBean?) {
        // Without an explicit gift, the banners follow the gift of the current category
        val bean = giftResBean ?: giftBeans[currentCategory.categoryId]
        val giftBanners = bannerBean?.getGiftBanners(bean?.id)
        // A null or empty list hides the banner view entirely.
        if (giftBanners != null && giftBanners.isNotEmpty()) {
            val banner = binding?.giftPanelBanner?.showView()
            if (banner != null) {
                // Rounds the banner corners with a 10 dp radius converted to pixels.
                clipToRoundedOutline(DensityUtils.dp2px(10f), banner)
                banner.setOnBannerItemClickListener(BannerClickListener(this))
                banner.setOnBannerItemShowListener(BannerExposureRecorder())
                banner.setPosition(5)
                // The listeners and position are set before the data, so the new items use them.
                banner.setBannerData(giftBanners)
            }
        } else {
            binding?.giftPanelBanner?.setGone()
        }
    }

    fun updateDiscountVisibility(show: Boolean) {
        if (show) {
            // Visible only when show is true and firstRechargeEnable is true; a false or null
            // value hides it, as does show false.
            if (AppContentHolder.firstRechargeEnable.value == true) {
                binding?.giftPanel?.discountActivityView?.showView()
            } else {
                binding?.giftPanel?.discountActivityView?.setGone()
            }
        } else {
            binding?.giftPanel?.discountActivityView?.setGone()
        }
    }

    override fun getViewId(): Int {
        return R.layout.ovo_gift_panel_message_v2
    }

    /**
     * What the host hears from the panel: a send that fails before any request (no gift, no
     * user), with its message, and a send to make.
     */
    interface ActionCallback {
        fun onCategory(category: GiftCategoryItem, panel: OvoGiftPanel?, source: String?, form: String)

        // The call screen sends nothing from here yet (its send path, OvoGiftHelper, is out).
        fun onSendGift(category: GiftCategoryItem, bean: GiftResBean, receiver: User, sendCount: Int, giftFrom: String) {}
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        /** The gift button of the call screen: the panel opens for the other side of the call. */
        @JvmStatic
        fun bindUser(panel: OvoGiftPanel, user: User?) = panel.showForUser(user)

        /**
         * Gives static callers the adapter's items, which are empty until onShown has created the
         * adapter.
         */
        @JvmStatic
        fun getPanelFragments(panel: OvoGiftPanel): List<FragmentCategoryKey> = panel.getGiftPanelFragments()

        /** The loading view's retry: loading again and the categories asked for again. */
        @JvmStatic
        fun finishLoading(panel: OvoGiftPanel) {
            // The loading view is shown first, so it is visible while the channel's categories
            // load again.
            panel.showCategoryLoading()
            resolveChannel(panel.getGiftChannel()).loadCategories()
        }
    }
}
