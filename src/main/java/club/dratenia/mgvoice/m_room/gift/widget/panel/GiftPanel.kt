/*
 * Hosts the room gift panel: a touch frame layout that looks up its child views once shown, wires
 * their listeners, and fills a ViewPager2 with one fragment per gift category, each bound to a
 * tab. Gift, category and first-recharge LiveData are observed only while the view is attached.
 * loadCategoriesOnce either stores cached categories as pending or starts a fetch, and onHideEnd
 * later builds pages from the pending list when none exist. openGiftPanel shows the panel and
 * picks the page and receiver mode. sendSelectedGift picks a WebSocket or HTTP sender by the
 * channel's source type, and sendGiftForUsers checks the gift and receivers before handing off.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import app.common.context.AppContextHolder
import app.common.MapUtils
import app.navigation.DailyTaskUrls
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import app.util3.observeForeverSafely
import app.gift2.resolveChannel
import app.gift.panel2.FragmentCategoryKey
import app.gift.panel2.GiftCategoryMapper
import app.gift.panel2.GiftCategoryPagerAdapter
import app.gift.panel2.GiftUtils
import app.gift8.BannerUpdateCallback
import app.gift8.EmptyGiftPanelAction
import app.gift8.FirstRechargeObserver
import app.gift8.GiftCategoryPage
import app.gift8.GiftCategorySelector
import app.gift8.GiftComboHandler
import app.gift8.GiftCategoryObserver
import app.gift8.GiftLoadingListener
import app.gift8.GiftPageChangeListener
import app.gift8.GiftPagesUpdater
import app.gift8.GiftPanelAmountListener
import app.gift8.GiftPanelBannerListener
import app.gift8.GiftPanelBinding
import app.gift8.GiftPanelOnlineUsersTask
import app.gift8.GiftPanelRefreshAction
import app.gift8.GiftPanelTabListener
import app.gift8.GiftResObserver
import app.gift8.GiftSentCallback
import app.gift8.MedalGiftHandler
import gift.send.BaseGiftSender
import gift.send.HttpGiftSender
import gift.send.SendGiftWithWebSocket
import app.binding2.ImagePipelineInitializer
import logging.Logger
import torririx.RoomManagerContextProvider
import torririx.getActivityFromView
import app.medal.MedalClickListener
import app.net.ApiServices
import app.net.getMedalGiftDesc
import app.family.rank.RankStateSupplier
import app.calvinix.UserListItem
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.image.StringFormatter
import toast.ToastUtil
import app.common.fragment.AppConstants
import app.common.fragment.FragmentUtils
import app.image.DpConverter as DensityUtils
import storage.KeyValueStore
import com.blankj.utilcode.util.NetworkUtils
import app.chat.view.cancelActiveJob
import app.chat.view.isVisible
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.clipToRoundedOutline
import app.chat.view.showView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.model.RspMedalGiftDesc
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.core.widget.LuckyGiftBannerView
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.panel.GiftLoading
import club.dratenia.mgvoice.gift.panel.GiftTipsView
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager
import club.dratenia.mgvoice.gift.panel.recharge.GiftPanelRechargeView
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout
import club.dratenia.mgvoice.m_room.gift.widget.panel.amount.RoomGiftPanelSendAmountSelectView
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.GiftBox
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.GiftBoxFragment
import club.dratenia.mgvoice.m_room.gift.widget.panel.decoration.GiftDecorationFragment
import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelGiftReceiverViewV2
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.OuterActivityHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

/**
 * Acts as its own touch and click listener and frame animation callback, and supplies the
 * FragmentActivity found from the view as the room manager context.
 */
class GiftPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseTouchFrameLayout(context, attrs, 0),
    View.OnTouchListener,
    View.OnClickListener,
    BaseTouchFrameLayout.FrameAnimationCallback, RoomManagerContextProvider {

    companion object {
        /**
         * Category id that means "no specific category" in openGiftPanel: the receiver view is set
         * up, but no page is selected and no timer tick is sent.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Becomes true once loadCategoriesOnce gets past its activity and room-name checks.
     * openGiftPanel shows nothing while it is false, so opening the panel before an activity or
     * room name exists has no effect.
     */
    val loadStarted = AtomicBoolean(false)

    /**
     * These view references are assigned by findViewById in onShown and are null before that, so
     * every use here goes through a safe call or a nullable-receiver extension.
     */
    @JvmField var sendAmountSelectView: RoomGiftPanelSendAmountSelectView? = null
    var tipsView: GiftTipsView? = null
    var boxTipsView: GiftTipsView? = null
    var contentLayout: ConstraintLayout? = null
    var panelView: View? = null

    /**
     * Receives only the show-end and hide-start events; the other two animation callbacks are not
     * forwarded to it.
     */
    var parentListener: RoomActivity.GiftPanelAnimationListener? = null
    var roomCallback: OuterActivityHolder? = null

    /**
     * updateBanners looks up the banners for the current gift id here. While this is null, the
     * generic banner stays hidden.
     */
    @JvmField var bannerBean: BannerBean? = null

    /**
     * The content view is the animation target, and both the show and hide durations return 300.
     */
    override fun getTargetId(): Int = R.id.gift_panel_content_view
    override fun getShowDuration(): Long = 300
    override fun getHideDuration(): Long = 300

    /**
     * Before the panel animates in, this closes the amount popup and calls onFrameLayoutClosed on
     * each category page. It also hides the discount image, which onShowEnd makes visible again
     * only through applyDiscountPic when a picture URL exists, and cancels any running balance
     * fetch so onShowEnd can start a fresh one.
     */
    override fun onShowStart(frameLayout: BaseTouchFrameLayout) {
        amountPopManager?.dismissPopup()
        giftPanelFragments.forEachIndexed { _, fragmentCategory ->
            (fragmentCategory.fragment as? GiftCategoryPage)?.onFrameLayoutClosed(frameLayout)
        }
        discountImageView.setGone()
        rechargeView?.let { it.fetchJob.cancelActiveJob() }
    }

    /**
     * Once fully shown, this refreshes state that may be stale. The tabs become visible, banners
     * are recomputed for the gift selected in currentCategory, the recharge view redraws and
     * refetches the balance, the send amount is read again from the room manager, and the
     * first-recharge picture is applied.
     */
    override fun onShowEnd(frameLayout: BaseTouchFrameLayout) {
        tabLayout.showView()
        parentListener?.onShowEnd(frameLayout)
        updateBanners()
        rechargeView?.let {
            it.updateViews(it.gift)
            it.fetchBalance()
        }
        syncSendAmount()
        FragmentUtils.findActivity(this)?.let {
            // Runs on the activity's lifecycleScope, so the online-users task is cancelled with
            // the activity; without an activity it is skipped.
            it.lifecycleScope.launch { GiftPanelOnlineUsersTask(this@GiftPanel).run() }
        }
        applyDiscountPic(AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeGiftPanelPicV2)
    }

    /**
     * Puts the receiver back to mode -1 with no user, so the next openGiftPanel must choose a mode
     * again. It then collapses the amount selector and calls onFrameLayoutCollapsed on each page
     * before notifying the parent.
     */
    override fun onHideStart(frameLayout: BaseTouchFrameLayout) {
        tabLayout.setInvisible()
        receiverView?.run {
            mode = -1
            user = null
            setInvisible()
        }
        sendAmountSelectView?.collapse()
        giftPanelFragments.forEachIndexed { _, fragmentCategory ->
            (fragmentCategory.fragment as? GiftCategoryPage)?.onFrameLayoutCollapsed(frameLayout)
        }
        parentListener?.onHideStart(frameLayout)
    }

    /**
     * After hiding, each page gets onFrameLayoutExpanded. If no pages have been built yet and
     * loadCategoriesOnce left pending categories, a GiftPagesUpdater is posted to the pager, so
     * the pages are built after this callback returns.
     */
    override fun onHideEnd(frameLayout: BaseTouchFrameLayout) {
        giftPanelFragments.forEachIndexed { _, fragmentCategory ->
            val categoryPage =
                (fragmentCategory.fragment as? GiftCategoryPage)
            categoryPage?.onFrameLayoutExpanded(frameLayout)
        }
        // A null adapter or one with zero items counts as "no pages yet"; an adapter that already
        // has pages is left unchanged here.
        if (pagerAdapter == null || pagerAdapter?.items?.size == 0) {
            val fragmentActivity = FragmentUtils.findActivity(this)
            val currCategories = pendingCategories
            if (fragmentActivity != null && !currCategories.isNullOrEmpty()) {
                giftViewPager?.post(GiftPagesUpdater(this, fragmentActivity, currCategories))
            }
        }
    }

    override fun onTouchOutside(frameLayout: BaseTouchFrameLayout) {
    }

    /**
     * The first call tries loadCategoriesOnce; if loadStarted is still false afterwards, the call
     * does nothing. Otherwise it records the source, shows the panel, and passes the current
     * category and source to every page. Then categoryId decides the rest: -99999 only selects its
     * page, DEFAULT_FLAG only sets up the receiver, and any other id does both and then sends
     * countdownSeconds to that category's page, using -1 when it is null.
     */
    fun openGiftPanel(
        categoryId: Int = DEFAULT_FLAG,
        firstHeadUser: User? = null,
        countdownSeconds: Long? = -1L,
        from: String,
    ) {
        if(!loadStarted.get()){
            loadCategoriesOnce()
        }
        if(loadStarted.get()){
            giftFrom = from
            show()
            giftPanelFragments.forEachIndexed { _, fragmentCategory ->
                (fragmentCategory.fragment as? GiftCategoryPage)?.onViewAction(
                    this@GiftPanel, currentCategory.categoryId, giftFrom
                )
            }
            // Uses currentCategory as it stands at this point, before any setCurrentItem call
            // below.
            updateDiscountVisibility(currentCategory.isCommonCategory)
            firstHeadUser?.log()
            when (categoryId) {
                -99999 -> {
                    // indexOfCategory returns -1 when no page matches, and the pager then stays
                    // where it is.
                    val index = indexOfCategory(categoryId)
                    if (index != -1) {
                        giftViewPager?.setCurrentItem(index)
                    }
                    return
                }
                DEFAULT_FLAG -> {
                    // Mode 2 is used with the given head user. Without one, mode 0 is used and
                    // onUserJoined(null) is called on the room manager found from the view.
                    receiverView?.apply {
                        showView()
                        if (firstHeadUser != null) {
                            updateReceiverMode(2, firstHeadUser)
                        } else {
                            updateReceiverMode(0, null)
                            this.getActivityFromView()?.onUserJoined(null)
                        }
                    }
                    return
                }
                else -> {
                    receiverView?.apply {
                        showView()
                        if (firstHeadUser != null) {
                            updateReceiverMode(2, firstHeadUser)
                        } else {
                            updateReceiverMode(0, null)
                            this.getActivityFromView()?.onUserJoined(null)
                        }
                    }
                    val index = indexOfCategory(categoryId)
                    if (index != -1) {
                        giftViewPager?.setCurrentItem(index)
                    }
                }
            }
            // This lookup matches item.categoryId, while indexOfCategory above matches each page's
            // selectedCategory. When nothing matches, the tick is skipped.
            val fragmentCategory =  giftPanelFragments.find { it.item.categoryId == categoryId }
            (fragmentCategory?.fragment as? GiftCategoryPage)?.onTimerTick(
                categoryId,
                countdownSeconds ?: -1L
            )
        }
    }

    /**
     * Requests the categories again unless a request is pending: GiftCategoryObserver clears
     * categoryLoadFailed on each category update, so a retry after the error view requests again.
     */
    fun markCategoriesFailed() {
       if (categoryLoadFailed) return
        // Switches the panel to its loading state before asking the room channel to fetch gifts
        // with false. Repeated calls return at the first line for as long as the flag set at the
        // end stays true.
        giftViewPager.setGone()
        tabLayout.setInvisible()
        loadingView?.showLoading()
        resolveChannel(giftChannel).fetchGifts(false)
        categoryLoadFailed = true
    }

    /**
     * Each observeForeverSafely here has a matching removeObserver in onDetachedFromWindow, so the
     * shared LiveData holders drop the panel when it leaves the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppContentHolder.firstRechargeEnable.observeForeverSafely(firstRechargeObserver)
        resolveChannel(giftChannel).giftLiveData.observeForeverSafely(giftObserver)
        resolveChannel(giftChannel).categoryLiveData.observeForeverSafely(categoryObserver)
    }

    /**
     * The observers are removed first, and super is called last.
     */
    override fun onDetachedFromWindow() {
        AppContentHolder.firstRechargeEnable.removeObserver(firstRechargeObserver)
        resolveChannel(giftChannel).giftLiveData.removeObserver(giftObserver)
        resolveChannel(giftChannel).categoryLiveData.removeObserver(categoryObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Shows the discount image only for a non-common category while firstRechargeEnable is exactly
     * true; a null value counts as false. Before onShown has found the view, this returns without
     * doing anything.
     */
    fun updateDiscountVisibility(isCommonCategory: Boolean) {
        val iv = discountImageView ?: return
        val shouldShow = !isCommonCategory && AppContentHolder.firstRechargeEnable.value == true
        if (shouldShow) {
            iv.showView()
        } else {
            iv.setGone()
        }
    }

    /**
     * Looks up every child view by id. Until this runs, the view fields are null and most methods
     * here act on nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onShown() {
        discountImageView = findViewById(R.id.discount_activity_view)
        giftViewPager = findViewById(R.id.gift_panel_viewpager2)
        tabLayout = findViewById(R.id.gift_panel_tabs_v2)
        luckyBannerView = findViewById(R.id.lucky_gift_banner)
        bannerView = findViewById(R.id.gift_panel_banner)
        receiverView = findViewById(R.id.gift_panel_receiver)
        loadingView = findViewById(R.id.gift_panel_category_loading)
        giftScrollView = findViewById(R.id.hs_req_gift_container)
        rechargeView = findViewById(R.id.gift_panel_recharge_view)
        sendAmountSelectView = findViewById(R.id.gift_panel_send_amount_select)
        tipsView = findViewById(R.id.gift_tips_view)
        boxTipsView = findViewById(R.id.gift_tips_box_view)
        contentLayout = findViewById(R.id.gift_panel_content_view)
        panelView = findViewById(R.id.gift_panel)
        // With isSaveEnabled set to false, the pager and tabs are left out of view state saving
        // and restoring; their content comes only from updateCategories.
        giftViewPager?.isSaveEnabled = false
        tabLayout?.isSaveEnabled = false

        // Skipped in the layout editor. Otherwise it requests banners with argument 5, subscribing
        // on the io scheduler and delivering to BannerUpdateCallback on the main thread.
        if (!isInEditMode) {
            val bannerBeanCallback = BannerUpdateCallback(this)
            val ioScheduler = Schedulers.io()
            ApiServices.getService()
                .getBanner(5)
                .subscribeOn(ioScheduler)
                .unsubscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerBeanCallback)
            (bannerBeanCallback.data as? io.reactivex.disposables.Disposable)?.let { getNetDisposables().add(it) }
        }
        loadingView?.listener = GiftLoadingListener(this)
        rechargeView?.setOnClickListener(this)
        discountImageView?.setOnClickListener(this)
        sendAmountSelectView?.clearLoading = GiftPanelAmountListener(this)
        setOnTouchListener(this)
        listener = this
        giftViewPager?.registerOnPageChangeCallback(GiftPageChangeListener(this))
        tabLayout?.addListener(GiftPanelTabListener(this))
        receiverView?.panelHolder = GiftPanelBinding(this)
        // The horizontal scroll container starts out gone.
        giftScrollView.setGone()
    }

    /**
     * Runs the first load at most once. It returns without marking progress while there is no
     * FragmentActivity or the room name is blank, so a later openGiftPanel tries again. Empty
     * cached categories go to markCategoriesFailed, which shows loading and fetches; a non-empty
     * list is stored in pendingCategories for onHideEnd.
     */
    fun loadCategoriesOnce() {
        if (loadStarted.get()) return

        // A missing room manager and a missing room name both become an empty string, which the
        // blank check below rejects.
        val roomId = this.getActivityFromView()?.getRoomName() ?: ""

        if (FragmentUtils.findActivity(this) == null || roomId.isBlank()) {
            return
        }

        val data = resolveChannel(giftChannel).categories

        if (data.isEmpty()) {
            markCategoriesFailed()
        } else {
            pendingCategories = data
        }
        // Set even when the categories were empty, so later calls return at the top and any
        // recovery depends on the fetch started by markCategoriesFailed.
        loadStarted.compareAndSet(false, true)
    }

    /**
     * For the recharge view: a bean gift selected in currentCategory opens the daily task page
     * through ARouter and logs the entrance event; anything else shows the recharge dialog. For
     * the discount image: opens NewRechargeDiscountDialog with from set, and its empty callback
     * runs GiftPanelRefreshAction.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.gift_panel_recharge_view -> {
                val roomActivity = this.getActivityFromView()
                val mapHolder =
                    roomActivity?.getGiftMap(currentCategory.categoryId)

                // Because of == true, a missing room manager, map or gift falls through to the
                // recharge dialog.
                if (mapHolder?.second?.isBeanGift() == true)  {
                    val navigator = ARouter.getInstance()
                    val routeUrl = DailyTaskUrls.buildDailyTaskUrl("quadeLio")
                    navigator.build(Uri.parse(routeUrl)).navigation(context)
                    SalamStatManager.getInstance().statEvent(
                        "torririx_clickDailyTaskEntrance",
                        MapUtils.createMap(
                            "torririx_enterWay_var",
                            "quadeLio"
                        )
                    )
                    return
                }
                (UserHomeManager.getRechargeDialog(
                    UserHomeManager.instance,
                    "quadeLio"
                ))?.show(FragmentUtils.findActivity(this))
            }
            R.id.discount_activity_view -> {
                val dialog = NewRechargeDiscountDialog().apply {
                    arguments = Bundle().apply {
                        putString("from", "quadeLio")
                    }
                    emptyCallback = { GiftPanelRefreshAction(this@GiftPanel).invoke() }
                }
                dialog.show(FragmentUtils.findActivity(this))
            }
        }
    }

    /**
     * Uses the gift passed in, or else the one selected in currentCategory. A gift whose item is
     * named medal_gift goes only to requestMedalGiftDesc, so calls without an item, such as the
     * one from onShowEnd, never take that branch. A lucky gift shows the lucky banner; otherwise
     * the lucky banner is hidden and the generic banner shows the bannerBean entries for the gift
     * id, or is hidden when there are none.
     */
    fun updateBanners(giftFromParent: GiftResBean? = null, item: GiftCategoryItem? = null) {
        val gift: GiftResBean? = giftFromParent ?: run {
            val roomActivity = this.getActivityFromView()
            val mapHolder =  roomActivity?.getGiftMap(currentCategory.categoryId)
            mapHolder?.second
        }
        if (gift != null && item?.categoryName == "medal_gift"){
            requestMedalGiftDesc(gift)
            return
        }
        if (gift != null && gift.isLuckyGift()) {
            luckyBannerView?.setGift(gift)
            luckyBannerView?.showView()
        } else {
            luckyBannerView?.setGone()
            val banners = bannerBean?.getGiftBanners(gift?.id)
            if (!banners.isNullOrEmpty()) {
                // showView returns the banner or null. A non-null banner gets a 10 dp rounded
                // clip, its click and show listeners, position 5 and the data.
                val banner = bannerView.showView()
                banner?.let { clipToRoundedOutline(DensityUtils.dp2px(10f), it) }
                banner?.setOnBannerItemClickListener(MedalClickListener(this))
                banner?.setOnBannerItemShowListener(GiftPanelBannerListener())
                banner?.setPosition(5)
                banner?.setBannerData(banners)
            } else {
                bannerView?.setGone()
            }
        }
    }

    /**
     * Copies the room manager's mode into the amount selector, using 1 when no room manager is
     * found.
     */
    fun syncSendAmount() {
        val roomActivity = this.getActivityFromView()
        val cachedValue = roomActivity?.getMode() ?: 1
        sendAmountSelectView?.setSendAmount(cachedValue)
    }

    /**
     * Collapses the selector only when the room channel's sourceType is 1.
     */
    fun collapseSendAmountSelect() {
        if (resolveChannel(giftChannel).sourceType == 1) {
            sendAmountSelectView?.collapse()
        }
    }

    /**
     * Runs block on each page that is a GiftCategoryPage and skips other fragments.
     */
    fun forEachFragment(block: (GiftCategoryPage) -> Unit) {
        giftPanelFragments.forEachIndexed { _, fragmentCategory ->
            (fragmentCategory.fragment as? GiftCategoryPage)?.let(block)
        }
    }

    /**
     * Returns the position of the first page whose selectedCategory has the given id, or -1 when
     * there are no pages or none match. For example, with pages whose selected ids are 3, -2 and
     * 7, id -2 gives 1.
     */
    fun indexOfCategory(categoryId: Int): Int {
        val list = giftPanelFragments
        if (list.isEmpty()) return -1
        list.forEachIndexed { index, fc->
            val fragment = fc.fragment
            if (fragment is GiftCategoryPage) {
                if (fragment.selectedCategory.categoryId == categoryId) return index
            }
        }
        return -1
    }

    /**
     * Ignored while the amount selector is loading. A gift that the room channel does not report
     * as available through isGiftAvailableForBean gets a toast instead. Source type 2 uses a
     * cached SendGiftWithWebSocket and any other value a cached HttpGiftSender; an existing sender
     * gets its activity, room manager, category and source replaced instead of being rebuilt.
     * Nothing is sent when the receiver view returns no checked info.
     */
    fun sendSelectedGift(category: GiftCategoryItem){
        if(sendAmountSelectView?.loading == true){
            return
        }
        val roomActivity = this.getActivityFromView()
        val gift = roomActivity?.getGiftMap(category.categoryId)?.second
        // A null gift passes this check and is rejected later in sendGiftForUsers with code -1001.
        if (gift != null && !resolveChannel("room").isGiftAvailableForBean(gift)) {
            ToastUtil.show(R.string.gift_not_loaded_yet)
            return
        }
        val fragmentActivity = FragmentUtils.findActivity(this)
        if (fragmentActivity != null) {
            val giftSender: BaseGiftSender
            if(resolveChannel("room").sourceType == 2){
                val currentSender = giftSendPresenter
                if (currentSender == null) {
                    giftSendPresenter = SendGiftWithWebSocket(
                        fragmentActivity,
                        this.getActivityFromView(),
                        category,
                        giftFrom,
                        EmptyGiftPanelAction(),
                        null,
                        GiftComboHandler(this),
                        MedalGiftHandler(this)
                    )
                } else {
                    val roomManager = this.getActivityFromView()
                    val from = giftFrom
                    currentSender.fragment = fragmentActivity
                    currentSender.roomManager = roomManager
                    currentSender.category = category
                    currentSender.giftFrom = from
                }
                // The branch above assigns the field whenever it was null, so it is set at this
                // point.
                giftSender = giftSendPresenter!!
            } else {
                val currentSender = giftSendPresenterV1
                if (currentSender == null) {
                    giftSendPresenterV1 = HttpGiftSender(
                        fragmentActivity,
                        this.getActivityFromView(),
                        category,
                        giftFrom,
                        RankStateSupplier(this, 2),
                        GiftCategorySelector(this, category),
                        GiftSentCallback(this)
                    )
                } else {
                    val roomManager = this.getActivityFromView()
                    val from = giftFrom
                    currentSender.fragment = fragmentActivity
                    currentSender.roomManager = roomManager
                    currentSender.category = category
                    currentSender.giftFrom = from
                }
                giftSender = giftSendPresenterV1!!
            }
            val roomManager = giftSender.roomManager
            // Read before sending and used below to lower the local stock; it is 0 when there is
            // no room manager.
            val selectedAmount = roomManager?.getMode() ?: 0
            val sendInfo = receiverView?.getCheckedGiftReceiverSendInfo()
            if(sendInfo != null){
                sendGiftForUsers(
                    sendInfo,
                    giftSender
                )
            }
            // For category -2 the local stock is lowered after the send and clamped at zero: a
            // count of 5 with amount 3 becomes 2, and with amount 8 it becomes 0. The matching
            // item in that page's adapter is then merged and redrawn with a partial payload.
            // Nothing is decremented when the amount is 0 or there is no room manager.
            if (category.categoryId == -2 && gift != null && gift.count > 0) {
                if (selectedAmount > 0) {
                    gift.count = max(0, gift.count - selectedAmount)
                    val id: Int = category.categoryId
                    val fragment =
                        pagerAdapter?.items?.firstOrNull { it.item.categoryId == id }?.fragment
                    if(fragment is GiftBoxFragment){
                        fragment.giftBox?.giftAdapter?.let {
                            val pair = GiftUtils.findGiftIndexById(
                                it.data,
                                gift.id,
                                null
                            )
                            if (pair != null) {
                                // The pair holds the adapter position and the adapter's own
                                // GiftResBean. That item takes the lowered count through merge
                                // before its row is refreshed.
                                val pos: Int = (pair.first as Number).toInt()
                                val rightData: GiftResBean = pair.second as GiftResBean
                                rightData.merge(gift)
                                fragment.giftBox?.giftAdapter?.refreshItemAt(
                                    pos,
                                    "PAYLOADS_FREE_GIFT"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the send before it goes out. Each failure goes to BaseGiftSender.handleSendError and
     * stops there. A missing or invalid selected gift gives -1001. Each of these gives -1002 with
     * its own string: a placeholder receiver, an empty list of specific receivers, a single
     * receiver who is the current user, or an empty all-online list. Then come the stock and
     * network checks, the stat report and finally giftSender.sendGift.
     */
    fun sendGiftForUsers(
        sendInfo: UserListItem,
        giftSender: BaseGiftSender,
    ) {
        val checkedUsers: List<User> = sendInfo.users
        // Without a room manager, this returns silently, before any error handling.
        val roomManager = giftSender.roomManager ?: return
        val selectedGift: GiftResBean? = roomManager.getGiftMap(giftSender.category.categoryId)?.second
        val checkedUserType = sendInfo.type

        if (selectedGift == null || !selectedGift.isValid()) {
            BaseGiftSender.handleSendError(
                selectedGift,
                -1001,
                ResourceHelper.getStr(R.string.room_gift_box_send_failed_no_select_gift),
                giftSender.category,
                checkedUserType
            )
            return
        }

        if (sendInfo is UserListItem.PlaceholderItem) {
            BaseGiftSender.handleSendError(
                selectedGift,
                -1002,
                ResourceHelper.getStr(R.string.send_gift_no_user),
                giftSender.category,
                checkedUserType
            )
            return
        }

        if (sendInfo !is UserListItem.AllOnlineInRoom) {
            if (checkedUsers.isNullOrEmpty()) {
                BaseGiftSender.handleSendError(
                    selectedGift,
                    -1002,
                    ResourceHelper.getStr(R.string.room_gift_box_send_failed_no_seats_user),
                    giftSender.category,
                    checkedUserType
                )
                return
            }
            // Only a single receiver is checked against isMe; a list that includes the current
            // user among others passes.
            if (checkedUsers.size == 1) {
                for (user in checkedUsers) {
                    if (user.isMe()) {
                        BaseGiftSender.handleSendError(
                            selectedGift,
                            -1002,
                            ResourceHelper.getStr(R.string.room_gift_receiver_not_me),
                            giftSender.category,
                            checkedUserType
                        )
                        return
                    }
                }
            }
        } else if (checkedUsers.isNullOrEmpty() && sendInfo is UserListItem.AllOnlineInRoom) {
            BaseGiftSender.handleSendError(
                selectedGift,
                -1002,
                ResourceHelper.getStr(R.string.room_gift_box_send_failed_no_real_user),
                giftSender.category,
                checkedUserType
            )
            return
        }

        val userType = sendInfo.type
        // Repeats the map lookup made for selectedGift above, which has already passed its null
        // check.
        val gift: GiftResBean = giftSender.roomManager!!.getGiftMap(giftSender.category.categoryId)?.second!!
        val micSize = giftSender.roomManager!!.getMode()
        // Checked only for gifts with a positive count. With count 5, two receivers and mode 3,
        // the send needs 6, which is more than 5, so it stops with only a log line. A count of 0
        // skips the check.
        if (gift.count > 0 && checkedUsers!!.size * micSize > gift.count) {
            Logger.log(
                ResourceHelper.getStr(R.string.no_enough_backpack_gift_tip)
            )
            return
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(R.string.notice_network_unavailable)
            return
        }

        when (gift.giftType) {
            1, 2 -> giftSender.roomManager!!.isHost()
            3 -> IMDataManager.isImConnected()
        }

        // Reports the receiver list string, own id, receiver type, IM connection state and the
        // host flag under web_socket, before the send.
        val map: MutableMap<String, Any?> = mutableMapOf()
        map.put("users", checkedUsers.toString())
        map.put("uid", UserCenterManager.getId())
        map.put("gift_type", userType.toString())
        map.put("im", IMDataManager.isImConnected().toString())
        map.put("web_socket", giftSender.roomManager!!.isHost())
        TorririxStatReporter.report(
                    AppContextHolder.context, "send_gift", map
                )
        giftSender.sendGift(gift, userType, checkedUsers, micSize, giftSender.roomManager!!)
    }

    /**
     * Shows the pager, hides loading and resets the tabs, then either rebuilds or updates the
     * pages. A rebuild happens when there is no adapter, it has no items, the count changed or the
     * pager has no adapter. Otherwise, unequal lists replace the adapter's items and notify each
     * old position with payload 16. For example, going from 4 categories to 5 rebuilds, while the
     * same 4 with one changed only notifies positions 0 to 3. Tabs are bound from the new list in
     * both cases.
     */
    fun updateCategories(activity: FragmentActivity, list: List<GiftCategoryItem>) {
        giftViewPager.showView()
        loadingView?.setGone()
        val oldList = pagerAdapter?.getCategoryItems() ?: emptyList()
        tabLayout?.reset()
        if (pagerAdapter == null || pagerAdapter?.items?.size == 0 ||
            oldList.size != list.size ||
            giftViewPager?.adapter == null
        ) {
            val newCategories = ArrayList<FragmentCategoryKey>()
            list.forEachIndexed { index, it ->
                if (it.categoryId == -99999) {
                    val fragment = GiftDecorationFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", -99999)
                    fragment.arguments = bundle
                    newCategories.add(FragmentCategoryKey(it, fragment))
                    return@forEachIndexed
                }
                val fragment = GiftBoxFragment()
                val bundle = Bundle()
                bundle.putParcelable("data", it)
                bundle.putInt("position", index)
                fragment.arguments = bundle
                // On a gift tap, this refreshes the recharge view and banners. It logs the
                // lucky-rule activity event only for lucky gifts with a multiple while the panel
                // is visible, shows a tip for taps made by the user, and forces mode 1 for
                // one-amount gifts.
                fragment.boxClickListener = object : GiftBox.OnGiftBoxItemClickListener {
                    override fun onGiftItemClick(
                        giftBox: GiftBox,
                        view: View?,
                        pos: Int,
                        gift: GiftResBean,
                        user_initiative: Boolean,
                        category: GiftCategoryItem,
                    ) {
                        rechargeView?.updateViews(gift)
                        if (gift.isLuckyGift() && gift.hasLuckyMultiple() && this@GiftPanel.isVisible()) {
                            SalamStatManager.getInstance().statEvent(
                                "torririx_showActivity", hashMapOf(
                                    "torririx_activityName_var" to "luckyGiftRule",
                                    "torririx_entrancePosition_var" to "quadeLio"
                                )
                            )
                        }
                        updateBanners(gift, category)
                        if (user_initiative) {
                            val checked = this@GiftPanel.getActivityFromView()
                            val selectedGift = checked?.getGiftMap(currentCategory.categoryId)?.second
                            // Tips are only shown when a different gift than the selected one is tapped
                            if (selectedGift == null || gift.id != selectedGift.id) {
                                val location = IntArray(2)
                                view?.getLocationOnScreen(location)
                                // The tip is anchored at the horizontal centre of the tapped view,
                                // just above its top by the qb_px_2 dimension. Halving the width
                                // is integer division, so a view at x 100 with width 61 gives x
                                // 130.
                                val x = location[0].toFloat() + (view?.width ?: 0) / 2
                                val y = location[1].toFloat() - ResourceHelper.getDimension(R.dimen.qb_px_2)
                                if (gift.isFreeGift()) {
                                    when (gift.subStatus) {
                                        "freeCountdown" -> {
                                            tipsView?.showTips(
                                                PointF(x, y),
                                                StringFormatter.formatUS(
                                                    R.string.gift_free_count_down_hint,
                                                    gift.getFreeGiftMin()
                                                )
                                            )
                                        }

                                        "freeLimited" -> {
                                            tipsView?.showTips(
                                                PointF(x, y),
                                                ResourceHelper.getStr(R.string.gift_free_get_limit)
                                            )
                                        }
                                    }
                                } else if (gift.isBoxGift()) {
                                    // The box and blind-box tips use per-user counters in the
                                    // store, starting at 0. A tip shows while its counter is at
                                    // most AppConstants.maxRetries, and each showing adds one, so
                                    // each tip appears at most maxRetries + 1 times. The blind-box
                                    // tip also needs a positive highest value.
                                    var tipsShown = (KeyValueStore.getInstance("").getPreferenceValue(
                                        buildUserKey("tag_gift_box_tips_show"),
                                        0
                                    ) as Number).toInt()

                                    if (tipsShown <= AppConstants.maxRetries) {
                                        boxTipsView?.showTips(
                                            PointF(x, y),
                                            ResourceHelper.getStr(R.string.gift_box_selected_tips)
                                        )
                                        KeyValueStore.getInstance("").putInt(
                                            buildUserKey("tag_gift_box_tips_show"),
                                            ++tipsShown
                                        )
                                    }
                                } else if (gift.isBlindBoxGift()) {
                                    var tipsShown = (KeyValueStore.getInstance("").getPreferenceValue(
                                        buildUserKey("tag_gift_blind_box_tips_show"),
                                        0
                                    ) as Number).toInt()
                                    if (tipsShown <= AppConstants.maxRetries && gift.blindBoxResultTheHighestValue > 0) {
                                        boxTipsView?.showTips(
                                            PointF(x, y),
                                            ResourceHelper.getString(
                                                R.string.gift_blind_box_selected_tips,
                                                gift.blindBoxResultTheHighestValue
                                            )
                                        )
                                        KeyValueStore.getInstance("")
                                            .putInt(
                                                buildUserKey("tag_gift_blind_box_tips_show"),
                                                ++tipsShown
                                            )
                                    }
                                }
                            }
                        }
                        // Forces the room manager's mode to 1 and pushes it to the amount
                        // selector.
                        if (gift.isOneSendAmountGift()) {
                            this@GiftPanel.getActivityFromView()?.setMode(1)
                            syncSendAmount()
                        }
                    }

                }
                newCategories.add(FragmentCategoryKey(it, fragment))
            }
            if (newCategories.isNotEmpty()) {
                // A limit equal to the page count keeps every page alive once built. The
                // isNotEmpty guard avoids passing 0, which ViewPager2 rejects.
                giftViewPager?.setOffscreenPageLimit(newCategories.size)
            }
            val newAdapter = GiftCategoryPagerAdapter(activity, newCategories)
            pagerAdapter = newAdapter
            // If setting the adapter throws, the panel shows the loading view's error state and
            // returns before the tabs are bound.
            try {
                giftViewPager?.setAdapter(newAdapter)
            } catch (e: Exception) {
                giftViewPager.setGone()
                tabLayout.setInvisible()
                loadingView?.showError()
                return
            }
        } else {
            // Equal lists leave the existing pages untouched.
            if (oldList != list) {
                pagerAdapter?.updateCategoryItems(list)
                oldList.forEachIndexed { index, _ ->
                    pagerAdapter?.notifyItemChanged(index, 16)
                }
            }
        }
        giftViewPager?.let {
            tabLayout?.bind(
                it,
                GiftCategoryMapper.toTabItems(list)
            )
        }
    }

    /**
     * Child views assigned in onShown.
     */
    var giftViewPager: ViewPager2? = null
    var tabLayout: GiftTabLayout? = null
    var luckyBannerView: LuckyGiftBannerView? = null
    var bannerView: BaseBanner? = null
    var receiverView: GiftPanelGiftReceiverViewV2? = null
    var loadingView: GiftLoading? = null
    var giftScrollView: HorizontalScrollView? = null
    @JvmField var rechargeView: GiftPanelRechargeView? = null

    /**
     * Owns the category pages. giftPanelFragments reads its items and is empty while this is null.
     */
    var pagerAdapter: GiftCategoryPagerAdapter? = null

    /**
     * Used here only to dismiss the popup in onShowStart.
     */
    var amountPopManager: GiftAmountPopWindowManager? = null

    /**
     * Categories stored by loadCategoriesOnce. onHideEnd posts a GiftPagesUpdater with them when
     * no pages exist.
     */
    var pendingCategories: CopyOnWriteArrayList<GiftCategoryItem>? = null

    /**
     * One cached sender per transport. sendSelectedGift creates each on first use and refreshes
     * its context on every later send.
     */
    var giftSendPresenter: SendGiftWithWebSocket? = null
    var giftSendPresenterV1: HttpGiftSender? = null

    /**
     * While true, markCategoriesFailed returns without fetching again.
     */
    var categoryLoadFailed: Boolean = false

    @JvmField var selectedCategory: GiftCategoryItem? = null

    /**
     * The category read by openGiftPanel, onClick, updateBanners and the discount visibility
     * checks. It starts as GiftCategoryItem.createGiftCategory().
     */
    @JvmField var currentCategory = GiftCategoryItem.createGiftCategory()

    /**
     * Always "room", the same value sendSelectedGift passes literally to resolveChannel.
     */
    private val giftChannel: String
        get() = "room"

    /**
     * Source recorded by openGiftPanel and handed to the pages and to both senders.
     */
    var giftFrom = ShowGiftPanelFrom.GIFT

    @JvmField var discountImageView: BaseImageView? = null

    /**
     * A null or blank URL returns before loading and before visibility is recomputed, so the image
     * stays as onShowStart left it. Otherwise the picture loads progressively into the discount
     * view and the visibility rule is applied again.
     */
    fun applyDiscountPic(picUrl: String?) {
        if (picUrl.isNullOrBlank()) return
        discountImageView?.let {
            val request =
                ImagePipelineInitializer.createViewUrlRequest(
                    it,
                    picUrl
                )
            request.progressive = true
            request.load()
        }
        updateDiscountVisibility(currentCategory.isCommonCategory)
    }

    /**
     * Skipped when there is no activity or it is finishing or destroyed. The description is
     * fetched on the activity's lifecycleScope: a success with data binds and shows the lucky
     * banner, and any other result hides it.
     */
    fun requestMedalGiftDesc(gift: GiftResBean) {
        val fragmentActivity = FragmentUtils.findActivity(this) ?: return
        if (fragmentActivity.isDestroyed || fragmentActivity.isFinishing) {
            return
        }
        fragmentActivity.lifecycleScope.launch {
            val result = getMedalGiftDesc(gift.id)
            if (result.isSuccessFulAndDataNotNull()) {
                luckyBannerView?.bindMedalGift(gift, result.data!! as RspMedalGiftDesc)
                luckyBannerView.showView()
            } else {
                luckyBannerView.setGone()
            }
        }
    }

    /**
     * Created along with the panel and registered only while attached. categoryObserver is lazy,
     * so it is built on the first onAttachedToWindow.
     */
    val giftObserver: GiftResObserver = GiftResObserver(this)

    private val categoryObserver by lazy {
        GiftCategoryObserver(this)
    }

    val firstRechargeObserver: FirstRechargeObserver =
        FirstRechargeObserver(this)

    /**
     * Read from the current adapter on every access, so it follows each rebuild in
     * updateCategories.
     */
    val giftPanelFragments: List<FragmentCategoryKey>
        get() = pagerAdapter?.items ?: emptyList()

    override fun getViewId(): Int {
        return R.layout.room_view_gift_panel
    }

    /**
     * Returns the activity found from this view, or null when there is none.
     */
    override fun getRoomManagerContext(): FragmentActivity? {
        return FragmentUtils.findActivity(this)
    }
}
