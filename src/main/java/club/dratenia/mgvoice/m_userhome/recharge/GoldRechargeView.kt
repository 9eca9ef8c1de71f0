/*
 * Shows a three-column grid of recharge products and loads the recharge info for it through an
 * RxJava chain that emits cached data first and then the remote list. Construction inflates the
 * layout, wires the grid, sets a progress LoadingLayout as the adapter's empty view and queries
 * purchases once billing is connected. loadData builds the request from the current discount id
 * and sign, and delivers results on the main thread to RechargeRequestCallback together with the
 * request start time. Attaching to a window subscribes to two event-bus tags and detaching drops
 * them and reports cacheStatus, while refreshWithSign swaps the sign and discount and reloads.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.common.context.AppContextHolder
import app.billing2.PurchaseFlowLauncher
import app.billing2.RechargeInfoCacheLoader
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.model.RechargeInfo
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.room.adapter.GiftOrChatClickListener
import color.ColorResolver
import app.common.UserSession
import io.reactivex.disposables.CompositeDisposable
import eventbus.EventBus
import app.common.fragment.FragmentUtils
import io.reactivex.internal.functions.Functions
import kotlin.jvm.internal.Ref
import io.reactivex.internal.operators.observable.ObservableConcatMap
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableOnErrorNext
import app.billing3.BillingManager
import app.billing3.SetupFinishedListener
import recharge.GoldRechargeResultCallback
import recharge.GoldRechargeRefreshObserver
import recharge.PayRunnable
import recharge.RechargeFinishCallback
import recharge.RechargeHelpClickListener
import recharge.RechargeItemDecoration
import recharge.RechargeProductClickListener
import recharge.RechargeRefreshListener
import recharge.RechargeRequestCallback
import recharge.RechargeRetryListener
import recharge.RechargeSpanSizeLookup
import recharge.GoldRechargeReloadObserver
import app.common.resource.ResourceHelper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import app.common.span.SpannableBuilder
import segment.ColorSpanText
import io.reactivex.internal.util.ErrorMode
import app.chat.view.setGone

class GoldRechargeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    RefreshRecyclerView.OnRefreshListener, DefaultLifecycleObserver {

    /**
     * Request kept for later use by the callbacks; set to null on detach so nothing runs it once
     * the view is gone.
     */
    var pendingRequest: PayRunnable? = null
    var rechargeInfo: RechargeInfo? = null
    /**
     * Discount passed to both loaders; it changes only through refreshWithSign, which stores it
     * before reloading.
     */
    private var discountId = 0
    /**
     * Sign sent with every load; refreshWithSign reloads only when it receives a non-empty sign
     * that differs from this one.
     */
    var sign: String? = null
    /**
     * Cache load outcome reported on detach; if it is still null at that point it becomes
     * "noCacheFail" and stays so for later detaches.
     */
    var cacheStatus: String? = null
    var beSelected: Boolean = false
    /**
     * Reentry guard: loadData sets it before starting a request, and while it is true further
     * loadData calls return without doing anything.
     */
    var loading: Boolean = false
    /**
     * Event-bus listeners live here; clear() on detach allows reuse after a re-attach, but after
     * dispose() in onDestroy any added item is disposed at once.
     */
    val disposables = CompositeDisposable()
    val lifecycleDisposables = CompositeDisposable()

    /**
     * Callback handed to the purchase flow; it holds this view so it can act on the result.
     */
    var payListener: PurchaseFlowLauncher.BasePayListener = GoldRechargeResultCallback(this)

    var tryAgainCallback: ((String?) -> Unit)? = RechargeFinishCallback(this)

    private val itemClickListener = RechargeProductClickListener(this)

    /**
     * Backing list shared with the adapter by reference, so changes made to it show after the
     * adapter is notified.
     */
    val items = ArrayList<Any?>()

    /**
     * Created on first access, which happens in init on the main thread; the help footer is
     * attached once, when the adapter is built.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        GoldAdapter(items, itemClickListener).apply {
            setFooterView(getFootView())
        }
    }

    private val redeemCoinSuccessListener = GoldRechargeReloadObserver(this)
    private val paySuccessListener = GoldRechargeRefreshObserver(this)

    val progressView: View?
    val refreshRecyclerView: RefreshRecyclerView?
    val loadingLayout: LoadingLayout

    /**
     * The view's hash code, passed to loadRechargeInfo as the caller key for each request.
     */
    private val callContext: Any
        get() = hashCode()

    val curDiscountId: Int
        get() = discountId

    /**
     * Empty string when no sign has been set, so the loaders never receive null.
     */
    private val rechargeSign: String
        get() = sign ?: ""

    /**
     * Builds the help footer as one TextView holding two spans: the first in the secondary text
     * colour, the second in the accent colour and underlined. A click anywhere on the text goes to
     * RechargeHelpClickListener.
     */
    private fun getFootView(): View {
        val footView = LayoutInflater.from(context)
            .inflate(R.layout.item_recharge_help, this, false)

        val tvContactUs: TextView = footView.findViewById(R.id.recharge_help)

        val builder = SpannableBuilder()
        val text1 = ColorSpanText(
            ResourceHelper.getString2(R.string.recharge_help_1),
            ColorResolver.getColor(AppContextHolder.context, R.color.secondaryText)
        )
        builder.append(text1)

        val text2 = ColorSpanText(
            ResourceHelper.getString2(R.string.recharge_help_2),
            ColorResolver.getColor(AppContextHolder.context, R.color.colorAccent)
        )
        text2.underline = true
        builder.append(text2)

        tvContactUs.text = builder.build()
        tvContactUs.setOnClickListener(RechargeHelpClickListener())
        return footView
    }

    private fun getGoldAdapter(): GoldAdapter {
        return adapter

    }

    /**
     * The lifecycle observer is added only when the context is a LifecycleOwner; otherwise
     * onDestroy is never delivered and neither disposable is disposed.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // The layout must be inflated before the findViewById calls below, or they return null.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_gold_recharge, this, true)
        progressView = findViewById(R.id.recharge_progress)
        refreshRecyclerView = findViewById(R.id.refresh_layout)

        refreshRecyclerView?.setAdapter(getGoldAdapter())

        refreshRecyclerView?.run {
            // Three columns per row; RechargeSpanSizeLookup decides how many of them each item
            // takes.
            setLayoutManager(GridLayoutManager(context, 3).apply {
                spanSizeLookup = RechargeSpanSizeLookup(this@GoldRechargeView)
            })

        }

        refreshRecyclerView?.setOnRefreshListener(this)



        refreshRecyclerView?.recyclerView?.addItemDecoration(RechargeItemDecoration().apply {
            mTopSpacing = context.resources.getDimensionPixelOffset(R.dimen.qb_px_11)
            mSideSpacing = context.resources.getDimensionPixelOffset(R.dimen.qb_px_5)
        })


        // Stays in progress state as the empty view until items arrive; a tap retries through
        // RechargeRetryListener.
        loadingLayout = LoadingLayout(context)
        loadingLayout.showProgress()
        loadingLayout.onLoadingClickListener = RechargeRetryListener(this)

        getGoldAdapter().emptyView = loadingLayout

        refreshRecyclerView?.setOnRefreshListener(RechargeRefreshListener(this))

        // Run the billing task now if billing is ready, otherwise once setup finishes
        val billingManager = BillingManager.getInstance()
        val billingTask = Runnable { billingManager.queryPurchases() }
        if (billingManager.connected) {
            billingTask.run()
        } else {
            billingManager.executeWhenConnected(SetupFinishedListener(billingManager, billingTask))
        }

        // The contact view is optional in the layout; the listener is set only when it is present.
        findViewById<View>(R.id.contact_view)?.apply { setOnClickListener(GiftOrChatClickListener(context, 1)) }

    }







    /**
     * A call made while a load is running is ignored. Discount id, caller key and sign are
     * captured before the chain is built, so later changes do not affect a request already in
     * flight.
     */
    fun loadData() {
        if (loading) return
        progressView?.setGone()
        loading = true
        // Held in a LongRef so RechargeRequestCallback receives the start time as a shared mutable
        // holder.
        val startTime = Ref.LongRef()
        startTime.element = SystemClock.uptimeMillis()
        val discountId = curDiscountId
        val callContext = this.callContext
        val sign = rechargeSign

        // Cached info first, then the remote list; on error the remote request is used alone
        val sources = Observable.fromArray<ObservableSource<Any>>(
            ObservableCreate<Any>(RechargeInfoCacheLoader(discountId, sign)),
            PurchaseFlowLauncher.loadRechargeInfo(callContext, discountId, sign)
        )
        // With BOUNDARY, an error from the cache source stops the concatenation before the remote
        // source is subscribed. The chain then fails and the fallback below takes over.
        val concatenated = ObservableConcatMap<ObservableSource<Any>, Any>(sources, Functions.identity(), Flowable.bufferSize(), ErrorMode.BOUNDARY)
        val fallback = PurchaseFlowLauncher.loadRechargeInfo(callContext, discountId, sign)
        // With allowFatal false, any Throwable switches to the fallback. If the chained remote
        // request fails after the cache emitted, the fallback is subscribed after those cached
        // items.
        ObservableOnErrorNext<Any>(concatenated, Functions.justFunction(fallback), false)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RechargeRequestCallback(this, startTime))

    }




    /**
     * Has an effect only when info is loaded and the stored account's userId equals the result's.
     * Only then is the account replaced by the result's non-null account, followed by a redraw.
     */
    fun updateAccountInfo(result: RechargeResult) {
        rechargeInfo?.run {
            if (this.account.userId == result.accountBean?.userId) {
                result.accountBean?.let { this.account = it }
                getGoldAdapter().notifyDataSetChanged()
            }
        }
    }





    override fun onRefresh() {
        loadData()
    }

    /**
     * Each listener goes into disposables, so the clear() on detach drops both subscriptions.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.instance.observe("tag_redeem_coin_success", redeemCoinSuccessListener)
        disposables.add(redeemCoinSuccessListener)
        EventBus.instance.observe("tag_pay_success", paySuccessListener)
        disposables.add(paySuccessListener)
    }

    /**
     * Clears the subscriptions, then reports cacheStatus under the "rechargeReq" operate type
     * before handing off to the superclass.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        pendingRequest = null
        if (cacheStatus == null) {
            cacheStatus = "noCacheFail"
        }
        cacheStatus?.let {
            SalamStatManager.getInstance().statEvent(
                    "torririx_cacheListLoadStatus",
                    mapOf(
                            "torririx_operateType_var" to "rechargeReq",
                            "torririx_operateResult_var" to it
                    )
            )
        }
        super.onDetachedFromWindow()
    }


    /**
     * Display mode is applied and the list redrawn on every call. Data reloads only for a new
     * non-empty sign, for example "a" to "b" but not "a" to "a" or to "". In that case
     * newDiscountId must not be null.
     */
    fun refreshWithSign(newSign: String?, newDiscountId: Int?, displayMode: Int) {
        getGoldAdapter().displayMode = displayMode
        getGoldAdapter().notifyDataSetChanged()
        if (newSign != sign && !newSign.isNullOrEmpty()) {
            sign = newSign
            val logSign = if (FragmentUtils.findActivity(this) is UserSession) {
                "${newSign}_R"
            } else {
                newSign
            }
            this.discountId = newDiscountId!!
            loadData()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * Disposes both composites for good, so later listener additions on a re-attach are disposed
     * immediately.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposables.dispose()
        lifecycleDisposables.dispose()
    }

    /**
     * Sends one "torririx_payListLoad" event carrying the given result as its operate result.
     */
    fun reportPayListLoad(result: String) {
        SalamStatManager.getInstance().statEvent("torririx_payListLoad", HashMap<String, Any>().apply {
            put("torririx_operateResult_var", result)
        })
    }


}
