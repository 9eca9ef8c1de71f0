/*
 * Gift panel for one-to-one chat: a sliding frame that, in onShown, finds its child views,
 * requests banners, wires listeners and registers observers on the "im" gift channel. Category
 * data flows from resolveChannel into loadGiftCategories and then bindCategories, which builds one
 * pager page per category and binds the tabs to the pager. An empty category list makes
 * showCategoryError request a load once. Show and hide callbacks from BaseTouchFrameLayout are
 * passed on to every page that implements GiftCategoryPage. The observers registered in onShown
 * are removed in onDetachedFromWindow.
 */
package club.dratenia.mgvoice.m_message.gift.panel_v2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.net.ApiServices
import app.gift.panel2.FragmentCategoryKey
import app.gift.panel2.GiftCategoryMapper
import app.gift.panel2.GiftCategoryPagerAdapter
import app.gift.panel3.BannerClickListener
import app.gift.panel3.BannerExposureListener
import app.gift.panel3.GiftBannerCallback
import app.gift.panel3.GiftBoxSelectListener
import app.gift.panel3.GiftCategoryPage
import app.gift.panel3.GiftCategoryPageListener
import app.gift.panel3.GiftLoadingListener
import app.gift.panel3.GiftPanelImageReleaser
import app.gift.panel3.GiftTabSelectListener
import app.gift.panel3.fetchMedalGiftDesc
import app.gift.panel3.SendAmountClickListener
import app.gift2.resolveChannel
import app.common.MapUtils
import app.common.fragment.FragmentUtils
import app.binding2.ImagePipelineInitializer
import app.navigation.DailyTaskUrls
import app.util3.observeForeverSafely
import app.chat.view.cancelActiveJob
import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.core.widget.LuckyGiftBannerView
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.panel.GiftLoading
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager
import club.dratenia.mgvoice.gift.panel.recharge.GiftPanelRechargeView
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxFragment
import club.dratenia.mgvoice.m_message.gift.panel_v2.decoration.IMGiftDecorationFragment
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import app.image.DpConverter as DensityUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

/**
 * Acts as its own touch, click and frame-animation callback; onShown assigns listener = this, and
 * the onShow and onHide overrides below depend on that.
 */
open class IMGiftPanelV2(
    context: Context,
    attrs: AttributeSet?,
) : BaseTouchFrameLayout(context, attrs, 0), View.OnTouchListener,
    View.OnClickListener, BaseTouchFrameLayout.FrameAnimationCallback {

    var chatFragment: ChatToPersonFragment.GiftPanelListener? = null
    @JvmField var bannerData: BannerBean? = null
    private var pagerAdapter: GiftCategoryPagerAdapter? = null
    var amountPopWindowManager: GiftAmountPopWindowManager? = null
    /**
     * Set to true after the first load request in showCategoryError and never reset here, so each
     * panel instance asks the channel to load categories at most once.
     */
    var categoryRequested = false

    var user: User? = null
    @JvmField var discountView: BaseImageView? = null

    var banner: BaseBanner? = null
    var loadingView: GiftLoading? = null
    var viewPager: ViewPager2? = null
    var tabLayout: GiftTabLayout? = null
    @JvmField var rechargeView: GiftPanelRechargeView? = null
    var luckyGiftBannerView: LuckyGiftBannerView? = null
    @JvmField var sendAmountSelectView: GiftPanelSendAmountSelectView? = null

    /**
     * Starts as ShowGiftPanelFrom.GIFT; showGiftPanel overwrites it with "quadeLio", and giftFrom
     * passes it to the pages.
     */
    var from: String = ShowGiftPanelFrom.GIFT
    val giftFrom: String
        get() = from

    /**
     * Every resolveChannel call in this class uses this key, so observers are registered and
     * removed on the same channel key.
     */
    private val giftChannel: String
        get() = "im"

    /**
     * Current category. Its categoryId selects the giftResMap entry for banners and the recharge
     * click, and isCommonCategory controls discount visibility.
     */
    @JvmField var category: GiftCategoryItem =
        GiftCategoryItem.createGiftCategory()

    //礼物所属配置，Map<分类ID, GiftResBean>
    val giftResMap: HashMap<Int, GiftResBean> = HashMap()
    var giftPanelSendAmountSelect: GiftPanelSendAmountSelectView?
        get() = sendAmountSelectView
        set(giftPanelSendAmountSelect) {
            this.sendAmountSelectView = giftPanelSendAmountSelect
        }

    /**
     * Returns the adapter's items, or an empty list when no adapter exists yet (before onShown, or
     * when no hosting activity was found); in that case every forwarding loop does nothing.
     */
    val giftPanelFragments: List<FragmentCategoryKey>
        get() {
            val pagerAdapter = pagerAdapter
            return if (pagerAdapter != null && pagerAdapter.items != null) pagerAdapter.items else emptyList()
        }

    /**
     * Ignores the emitted Boolean and reloads the discount image from the global config on every
     * change.
     */
    private val firstRechargeObserver = Observer<Boolean> {
        loadDiscountImage(AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeGiftPanelPicV2)
    }

    /**
     * Any gift event on the channel triggers a full category reload.
     */
    private val giftEventObserver = Observer<GiftResBean> {
        loadGiftCategories()
    }

    /**
     * Created on first access and then reused, so removeObserver in onDetachedFromWindow receives
     * the same instance that was registered.
     */
    private val mGiftCategoryObserver by lazy {
        Observer<List<GiftCategoryItem>> {
            loadGiftCategories()
        }
    }

    /**
     * Stores the user, marks the source, shows the frame, then gives every page the current
     * categoryId and source before updating discount visibility.
     */
    fun showGiftPanel(user: User?) {
        this.user = user
        from = "quadeLio"
        show()
        giftPanelFragments.forEach {
            (it.fragment as? GiftCategoryPage)?.onViewAction(this, category.categoryId, giftFrom)
        }
        updateDiscountVisibility(category.isCommonCategory)
    }

    /**
     * Hides the discount view and cancels any balance fetch still running; onShowEnd starts a new
     * fetch.
     */
    override fun onShowStart(view: BaseTouchFrameLayout) {
        giftPanelFragments.forEach {
            (it.fragment as? GiftCategoryPage)?.onFrameLayoutClosed(view)
        }
        discountView?.setGone()
        rechargeView?.let { it.fetchJob.cancelActiveJob() }
    }

    /**
     * Calls updateBanners(null, null), which uses the giftResMap entry for the current category;
     * because item is null, the medal branch cannot be taken.
     */
    override fun onShowEnd(view: BaseTouchFrameLayout) {
        updateBanners(null, null)
        rechargeView?.let {
            it.updateViews(it.gift)
            it.fetchBalance()
        }
        loadDiscountImage(AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeGiftPanelPicV2)
    }

    override fun onTouchOutside(view: BaseTouchFrameLayout) {
    }

    override fun onHideStart(view: BaseTouchFrameLayout) {
        sendAmountSelectView?.collapse()
        giftPanelFragments.forEach {
            (it.fragment as? GiftCategoryPage)?.onFrameLayoutCollapsed(view)
        }
    }

    override fun onHideEnd(view: BaseTouchFrameLayout) {
        giftPanelFragments.forEach {
            (it.fragment as? GiftCategoryPage)?.onFrameLayoutExpanded(view)
        }
    }

    override fun getTargetId(): Int {
        return R.id.gift_panel_content_view
    }

    override fun getViewId(): Int {
        return R.layout.gift_panel_message_v2
    }

    /**
     * Hide and show animations both last 300 ms.
     */
    override fun getHideDuration(): Long {
        return 300
    }

    override fun onShown() {
        discountView = findViewById(R.id.discount_activity_view)
        banner = findViewById(R.id.gift_panel_banner)
        loadingView = findViewById(R.id.gift_panel_category_loading)
        viewPager = findViewById(R.id.gift_panel_viewpager2)
        tabLayout = findViewById(R.id.gift_panel_tabs_v2)
        rechargeView = findViewById(R.id.gift_panel_recharge_view)
        sendAmountSelectView = findViewById(R.id.gift_panel_send_amount_select)
        luckyGiftBannerView = findViewById(R.id.lucky_gift_banner)
        if (!isInEditMode()) {
            val requestCallback = GiftBannerCallback(this)
            val ioScheduler = io.reactivex.schedulers.Schedulers.io()
            // Banner request with type 5, run on the io scheduler and delivered on the main thread
            // to GiftBannerCallback. It is skipped in edit mode, where there is no network.
            ApiServices.getService().getBanner(5)
                .subscribeOn(ioScheduler)
                .unsubscribeOn(ioScheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(requestCallback)
            // The callback's data is treated as the subscription's Disposable and is tracked in
            // getNetDisposables only when it is non-null.
            val disposable = requestCallback.data as io.reactivex.disposables.Disposable?
            if (disposable != null) {
                getNetDisposables().add(disposable)
            }
        }
        loadingView?.listener = GiftLoadingListener(this)
        rechargeView?.setOnClickListener(this)
        discountView?.setOnClickListener(this)
        sendAmountSelectView?.clearLoading = SendAmountClickListener(this)
        setOnTouchListener(this)
        listener = this
        viewPager?.registerOnPageChangeCallback(GiftCategoryPageListener(this))
        tabLayout?.addListener(GiftTabSelectListener(this))
        AppContentHolder.firstRechargeEnable.observeForeverSafely(firstRechargeObserver)
        // Without a hosting activity there is no adapter and no category observer. The event
        // observer below is still registered.
        FragmentUtils.findActivity(this)?.let { fragment ->
            pagerAdapter = GiftCategoryPagerAdapter(fragment)
            // Stops the pager from saving and restoring its own view state; page content comes
            // only from the adapter set here.
            viewPager?.isSaveEnabled = false
            viewPager?.adapter = pagerAdapter
            resolveChannel(giftChannel).run {
                this.categoryLiveData.observeForeverSafely(mGiftCategoryObserver)
            }
        }
        // Registered whether or not a hosting activity exists, unlike the category observer above.
        resolveChannel(this.giftChannel).run {
            this.giftLiveData.observeForever(this@IMGiftPanelV2.giftEventObserver)
        }

        val serverUrlContainer: HorizontalScrollView =
            this.findViewById<HorizontalScrollView>(R.id.hs_req_gift_container)
        // The request-gift container in this layout is always hidden.
        serverUrlContainer.setGone()
    }

    override fun getShowDuration(): Long {
        return 300
    }

    /**
     * A null or blank url, or a missing discountView, returns with nothing changed; otherwise the
     * image loads progressively and visibility is recalculated.
     */
    fun loadDiscountImage(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        val discountView = discountView ?: return
        ImagePipelineInitializer.createViewUrlRequest(
            discountView,
            url,
        )
            .apply { progressive = true }
            .load()
        updateDiscountVisibility(category.isCommonCategory)
    }

    /**
     * Needs a hosting activity. It reads the channel's current category list, sends an empty list
     * to showCategoryError, and binds any other list.
     */
    fun loadGiftCategories() {
        FragmentUtils.findActivity(this)?.let { fragment ->
            val categories: CopyOnWriteArrayList<GiftCategoryItem> = resolveChannel(this.giftChannel).categories
            if (categories.isEmpty()) {
                showCategoryError()
                return
            }
            bindCategories(fragment, categories)
        }
    }

    /**
     * Shows the pager and tabs, hides loading, and resets the tabs. Pages are rebuilt only when
     * the list differs. For example, if the adapter already holds 3 items equal to the 3 new
     * categories, the existing fragments are kept and only the tabs are rebound.
     */
    fun bindCategories(
        fragment: FragmentActivity,
        categories: List<GiftCategoryItem>,
    ) {
        viewPager?.showView()
        tabLayout?.showView()
        loadingView?.setGone()
        val oldCategories =
            pagerAdapter?.getCategoryItems() ?: emptyList<GiftCategoryItem?>()
        tabLayout?.reset()
        // Requires an existing non-empty adapter and a list equal to the old one; the size check
        // fails fast before the element-by-element comparison.
        val sameCategories =
            pagerAdapter != null
                    && pagerAdapter!!.items.isNotEmpty()
                    && oldCategories.size == categories.size
                    && oldCategories == categories

        if (!sameCategories) {
            val fragments: ArrayList<FragmentCategoryKey> = ArrayList()
            categories.forEach {
                // -99999 marks the decoration category, which gets its own page type
                val fragment: BaseFragment = if (it.categoryId == -99999) {
                    IMGiftDecorationFragment().apply {
                        arguments = Bundle().apply {
                            putInt("type", -99999)
                        }
                    }
                } else {
                    // Ordinary categories get a box page that receives the category item under
                    // "data" and reports selections back to this panel.
                    IMGiftBoxFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("data", it)
                        }
                        listener = GiftBoxSelectListener(this@IMGiftPanelV2)
                    }
                }

                fragments.add(FragmentCategoryKey(it, fragment))
            }
            // ViewPager2 rejects an offscreenPageLimit below 1 unless it is the default marker, so
            // the limit is set only when pages exist. With 4 categories the limit is 4, which
            // keeps every page created.
            if (fragments.isNotEmpty()) {
                viewPager?.offscreenPageLimit = fragments.size
            }
            pagerAdapter = GiftCategoryPagerAdapter(fragment, fragments)
            // If setting the adapter throws, the pager is hidden, the tabs become invisible,
            // loading shows an error, and the method returns before the tabs are bound.
            // pagerAdapter has already been replaced at this point.
            try {
                viewPager?.adapter = pagerAdapter
            } catch (e: Exception) {
                viewPager?.setGone()
                tabLayout?.setInvisible()
                loadingView?.showError()
                return
            }
        }

        // Runs on both paths, so the tabs always reflect the latest categories even when the pages
        // are reused.
        viewPager?.let { pager ->
            tabLayout?.bind(pager, GiftCategoryMapper.toTabItems(categories))
        }
    }

    /**
     * Runs the action on each page that implements GiftCategoryPage and skips any other page.
     */
    fun forEachGiftFragment(action: GiftCategoryPage.() -> Unit) {
        for (item in giftPanelFragments) {
            (item.fragment as? GiftCategoryPage)?.action()
        }
    }

    /**
     * Shows loading rather than an error and asks the channel to load categories. The observer
     * registered in onShown calls loadGiftCategories when categoryLiveData emits. Calls after the
     * first one return at once.
     */
    fun showCategoryError() {
        if (categoryRequested) return
        viewPager?.setGone()
        tabLayout?.setInvisible()
        loadingView?.showLoading()
        resolveChannel(giftChannel).loadCategories()
        categoryRequested = true
    }

    /**
     * When no giftRes is passed, the entry for the current category is used, and banners are
     * filtered by that entry's id.
     */
    fun updateBanners(giftRes: GiftResBean?, item: GiftCategoryItem?) {
        val giftRes = giftRes ?: giftResMap[category.categoryId]
        val bannerList = bannerData?.getGiftBanners(giftRes?.id)

        // The medal branch needs both a resource and an item named "medal_gift". It hides the
        // banner and fetches the description in the hosting fragment's lifecycleScope; if no
        // fragment is found, nothing is launched.
        if (giftRes != null && item?.categoryName == "medal_gift") {
            banner?.setGone()
            FragmentUtils.findFragment(this)?.lifecycleScope?.launch {
                this@IMGiftPanelV2.fetchMedalGiftDesc(giftRes)
            }
        } else {
            // A non-empty list shows the banner with 10dp rounded corners, click and exposure
            // listeners, and position 5. An empty or null list hides both banner views.
            if (bannerList?.isNotEmpty() == true) {
                luckyGiftBannerView.setGone()
                banner?.let { giftBanner ->
                    giftBanner.showView()
                    clipToRoundedOutline(
                        DensityUtils.dp2px(10f),
                        giftBanner
                    )
                    giftBanner.setOnBannerItemClickListener(BannerClickListener(this))
                    giftBanner.setOnBannerItemShowListener(BannerExposureListener())
                    giftBanner.setPosition(5)
                    giftBanner.setBannerData(bannerList)
                }
            } else {
                luckyGiftBannerView.setGone()
                banner?.setGone()
            }
        }
    }

    /**
     * On the recharge view, a bean gift in the current category opens the daily task page and logs
     * a stat event; any other gift, or no resource, opens the gold recharge dialog. The discount
     * view opens the discount dialog, whose empty callback runs the image releaser.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.gift_panel_recharge_view -> {
                val giftRes = giftResMap[category.categoryId]
                if (giftRes != null && giftRes.isBeanGift()) {
                    // Jump to daily task
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build(Uri.parse(DailyTaskUrls.buildDailyTaskUrl("quadeLio")))
                        .navigation(context)
                    SalamStatManager.getInstance().statEvent(
                        "torririx_clickDailyTaskEntrance",
                        MapUtils.createMap(
                            "torririx_enterWay_var",
                            "quadeLio"
                        )
                    )
                } else {
                    UserHomeManager.userHomeProvider?.getGoldRechargeDialog(
                        2, "quadeLio"
                    )?.show(FragmentUtils.findActivity(this))
                }
            }

            R.id.discount_activity_view -> {
                val dialog = NewRechargeDiscountDialog()
                dialog.arguments = Bundle().apply {
                    putString("from", "quadeLio")
                }

                dialog.emptyCallback = { GiftPanelImageReleaser(this).invoke() }
                dialog.show(FragmentUtils.findActivity(this))
            }
        }
    }

    /**
     * Removes all three observers registered in onShown before the base class detaches.
     */
    override fun onDetachedFromWindow() {
        AppContentHolder.firstRechargeEnable.removeObserver(firstRechargeObserver)
        resolveChannel(giftChannel).run {
            this.giftLiveData.removeObserver(giftEventObserver)
        }
        resolveChannel(giftChannel).run {
            this.categoryLiveData.removeObserver(this@IMGiftPanelV2.mGiftCategoryObserver)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Visible only for a common category while firstRechargeEnable is true; a null LiveData value
     * counts as false.
     */
    fun updateDiscountVisibility(isCommon: Boolean) {
        if (isCommon && AppContentHolder.firstRechargeEnable.value == true) {
            discountView?.showView()
        } else {
            discountView?.setGone()
        }
    }
}
