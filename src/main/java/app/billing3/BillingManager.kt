/*
 * Wraps one Play BillingClient in a process-wide singleton and takes each purchase from Play's
 * update callback through order matching, consumption, server confirmation and listener
 * notification. onPurchasesUpdated and queryPurchases both feed processPurchase. That method
 * chains an RxJava pipeline: match the Purchase to a GPOrder, consume it through
 * OrderVerifyMapper, confirm it through RechargeMapper and recharge, then end in
 * RechargeResultConsumer or PurchaseErrorConsumer. Outcomes reach registered OrderListeners
 * through listenerDispatcher. orderTracker holds order states and the delayed reconfirm task that
 * several of these steps schedule. SetupFinishedListener keeps connected, retryCount and
 * retryDelayMillis up to date.
 */
package app.billing3

import android.annotation.SuppressLint
import android.os.Handler
import app.billing2.InMemoryOrderMatcher
import app.billing2.OrderManager
import app.billing2.PurchaseErrorHandler
import app.billing2.SkuDetailsCallback
import app.common.context.AppContextHolder
import eventbus.EventBus
import app.income.BillRefreshWrapper
import app.net.ApiServices
import app.rx.wrap.ObservableFunctionWrapper
import app.store.dialogs.BillingCallbackAdapter
import app.util3.Defaults
import club.dratenia.mgvoice.AppApplication
import club.dratenia.mgvoice.core.billing.CheckResult
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.billing.exception.OrderConfirmException
import club.dratenia.mgvoice.core.billing.exception.OrderInvalidException
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 對Billing封裝, 管理所有支付訂單的回調
 */
class BillingManager(application: AppApplication) : PurchasesUpdatedListener {

    var lastTime: Long = 0
    /**
     * Number of reconnect attempts since the last successful setup; SetupFinishedListener raises
     * it once per retry and resets it to 0 on success.
     */
    var retryCount = 0
    @JvmField
    var connected = false
    @JvmField
    var lastBillingResult: BillingResult? = null
    /**
     * Delay before the next reconnect attempt; it starts at BASE_DELAY_MS, doubles on each retry
     * and goes back to BASE_DELAY_MS after a successful setup.
     */
    var retryDelayMillis: Long
    @JvmField
    val listeners: CopyOnWriteArrayList<OrderListener>
    /**
     * Single OrderListener that fans each event out to every entry in listeners; code here reports
     * events through it rather than calling listeners directly.
     */
    val listenerDispatcher: ListenerBroadcaster
    @JvmField
    val billingClient: BillingClient
    @JvmField
    val orderTracker: OrderManager
    @JvmField
    val pendingCallbacks: ConcurrentHashMap<Any, PendingRequest>

    init { // 异步连接Google支付服务器初始化Billing实例
        retryDelayMillis = BASE_DELAY_MS
        listeners = CopyOnWriteArrayList()
        listenerDispatcher = ListenerBroadcaster(this)
        val context = application.applicationContext
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // Starts the connection; once setup succeeds, the purchases Play still holds are queried
        // so that unfinished ones get processed.
        executeWhenConnected(SetupFinishedListener(this, Runnable(::queryPurchases)))
        orderTracker = OrderManager(this)
        pendingCallbacks = ConcurrentHashMap()
    }

    /**
     * Implement this to receive updates
     * about an in-flight purchase.
     */
    interface OrderListener {
        /**
         * Called when this order has been cancelled by the user
         */
        fun onCancelled()

        /**
         * Called when this order was started
         */
        fun onStarted()

        /**
         * Called when the recharge of this order succeeded
         */
        fun onRechargeSuccess(rechargeResult: RechargeResult)

        /**
         * Called when the billing service reports an error
         */
        fun onBillingError(billingResult: BillingResult)

        /**
         * Called when this order has met unexpected [Error]
         */
        fun onOrderError(code: Int, errMsg: String?, gpOrder: GPOrder?)
    }

    /**
     * Singleton holder
     */
    companion object Holder {
        const val MAX_RETRIES = 3
        /**
         * Both the first reconnect delay and the value retryDelayMillis returns to after a
         * successful setup.
         */
        const val BASE_DELAY_MS: Long = 2000

        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: BillingManager? = null

        fun getInstance(): BillingManager {
            val current = instance
            if (current == null) {
                synchronized(this) {
                    var created = instance
                    if (created == null) {
                        created = BillingManager(AppContextHolder.getApplication() as AppApplication)
                        instance = created
                    }
                    return created
                }
            }
            return current
        }

        @JvmStatic
        fun verifyPurchase(purchase: Purchase) {
            val service = ApiServices.getService()
            val params = HashMap<String, String>()
            val originalJson = purchase.originalJson
            if (originalJson != null) {
                params["purchase_data"] = originalJson
            }
            val signature = purchase.signature
            if (signature != null) {
                params["data_sig"] = signature
            }
            service.checkGpPayment(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseRequestCallback<Any>(2) {
                    override fun handleResult(t: Any?) {
                        // the check result is not used
                    }
                })
        }
    }

    /**
     * A stored callback together with the id of the request it belongs to.
     */
    inner class PendingRequest(val callback: SkuDetailsCallback, val requestId: Long)

    inner class PendingRequestCallback(val key: Any, val requestId: Long) : ProductDetailsResponseListener {

        override fun onProductDetailsResponse(billingResult: BillingResult, details: QueryProductDetailsResult) {
            val callbacks = this@BillingManager.pendingCallbacks
            val request = callbacks[key]
            if (request != null && request.requestId == requestId) {
                request.callback.onSkuDetailsResponse(billingResult, details)
            }
            // The key is removed after any response, so each stored request is answered at most
            // once.
            callbacks.remove(key)
        }
    }

    /**
     * inner clazz: RechargeResultConsumer
     */
    inner class RechargeResultConsumer constructor(
        plan: Purchase?
    ) : io.reactivex.functions.Consumer<Any?> {

        private val manager: BillingManager
        val plan: Purchase?

        override fun accept(rechargeResult: Any?) {
            val result = rechargeResult as RechargeResult?
            if (result != null) {
                val newAccountBean = result.accountBean
                if (null != newAccountBean) {
                    EventBus.instance.post("tag_uer_bill_update", newAccountBean)
                    manager.listenerDispatcher.onRechargeSuccess(result)
                }
            }
            if (plan != null) {
                val tracker = manager.orderTracker
                // Same matching as in processPurchase: a Single from InMemoryOrderMatcher that
                // switches to the source from PurchaseErrorHandler if it errors.
                val single = io.reactivex.internal.operators.single.SingleResumeNext(
                    io.reactivex.internal.operators.single.SingleCreate(InMemoryOrderMatcher(plan, tracker)),
                    BillRefreshWrapper(PurchaseErrorHandler(plan, tracker)) as io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<GPOrder>>
                )
                val scheduler = io.reactivex.schedulers.Schedulers.io()
                val observed = io.reactivex.internal.operators.single.SingleObserveOn(io.reactivex.internal.operators.single.SingleUnsubscribeOn(single.subscribeOn(scheduler), scheduler), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // Errors go to ON_ERROR_MISSING, which RxJava passes on to its global error
                // handler.
                observed.subscribe(io.reactivex.internal.observers.ConsumerSingleObserver(FunctionConsumer(OrderCancelHandler(manager)), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING))
            }
        }

        init {
            this.manager = this@BillingManager
            this.plan = plan
        }
    }

    /**
     * inner clazz: PurchaseErrorConsumer extends [io.reactivex.functions.Consumer]
     */
    inner class PurchaseErrorConsumer constructor(
        val order: GPOrder
    ) : io.reactivex.functions.Consumer<Any?> {

        /**
         * Wraps a bare Purchase in a new GPOrder so errors can still be reported with an order.
         */
        constructor(plan: Purchase) : this(GPOrder(plan))

        /**
         * Reports any pipeline error to listeners with code 0. When the order's state is 7 or the
         * error is an OrderConfirmException, it also sets the order to state 7 and schedules a
         * single reconfirm run.
         */
        override fun accept(err: Any?) {
            val err = err as Throwable?
            listenerDispatcher.onOrderError(0, err?.message ?: "", order)
            val state = order.state
            if (state != null && state == 7 || err is OrderConfirmException) {
                this.let {
                    val tracker = orderTracker
                    tracker.updateOrderState(order, 7)
                    val command = tracker.reconfirmTask
                    tracker.run {
                        val handler: Handler = handler
                        if (!this.reconfirmScheduled) {
                            this.reconfirmScheduled = true
                            handler.removeCallbacks(command)
                            // 3 * 10 * 1000 = 30000 ms. The reconfirmScheduled flag keeps repeated
                            // failures from stacking runs, and OrderCancelHandler clears it once
                            // no orders are pending.
                            handler.postDelayed(command, 3 * 10 * 1000L)
                        }
                    }

                }
            }
        }
    }

    /**
     * Dispatches the purchase updates reported by the billing client.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, plans: List<Purchase>?) {
        // Codes follow BillingClient.BillingResponseCode: 0 OK, 1 USER_CANCELED, 7
        // ITEM_ALREADY_OWNED.
        val responseCode = billingResult.responseCode
        when (responseCode) {
            // The server check runs for every purchase. Consume and confirm run only when the JSON
            // purchaseState is not 4; a missing field counts as 1 and is processed.
            0 -> if (plans != null) for (plan in plans) {
                val state = org.json.JSONObject(plan.originalJson).optInt("purchaseState", 1)
                if (state != 4) {
                    verifyPurchase(plan)
                    processPurchase(plan)
                    continue
                }
                verifyPurchase(plan)
            }
            // Already owned: the held purchases are queried again so the owned one gets finished,
            // right away if connected and otherwise after setup. Nothing happens when plans is
            // null.
            7 -> {
                if (plans != null) {
                    val task = Runnable(::queryPurchases)
                    if (connected) {
                        task.run()
                    } else {
                        executeWhenConnected(SetupFinishedListener(this, task))
                    }
                }
            }
            1 -> listenerDispatcher.onCancelled()
            else -> {
                // For other codes, a single error is reported when there are no purchases;
                // otherwise one error per purchase, each with its own GPOrder.
                if (plans == null || plans.isEmpty()) {
                    listenerDispatcher.onOrderError(billingResult.responseCode, BillingCallbackAdapter.getErrorMessage(billingResult), null)
                } else {
                    for (plan in plans) {
                        listenerDispatcher.onOrderError(billingResult.responseCode, BillingCallbackAdapter.getErrorMessage(billingResult), GPOrder(plan))
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun processPurchase(plan: Purchase) {
        val tracker = orderTracker
        val matched = io.reactivex.internal.operators.single.SingleResumeNext(
            io.reactivex.internal.operators.single.SingleCreate(InMemoryOrderMatcher(plan, tracker)),
            BillRefreshWrapper(PurchaseErrorHandler(plan, tracker)) as io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<GPOrder>>
        )
        // Matching never fails the chain; if both matchers error, a new GPOrder built from plan is
        // used instead.
        val withOrder = matched.onErrorReturnItem(GPOrder(plan))
        // OrderVerifyMapper consumes the purchase; its Observable emits the order once
        // ConsumeResultListener accepts the consume result.
        val verified = io.reactivex.internal.operators.mixed.SingleFlatMapObservable(withOrder, ObservableFunctionWrapper<GPOrder, Any>(OrderVerifyMapper(this)))
        val recharged = verified.flatMap(ObservableFunctionWrapper<Any, Any>(RechargeMapper(this)))
        val scheduler = io.reactivex.schedulers.Schedulers.io()
        val obs = recharged.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // Results go to RechargeResultConsumer and any error from matching, consume or confirm
        // goes to PurchaseErrorConsumer; completion does nothing.
        obs.subscribe(
            io.reactivex.internal.observers.LambdaObserver(
                RechargeResultConsumer(plan),
                PurchaseErrorConsumer(plan),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
            )
        )
    }

    /**
     * Sets the order to state 7 and schedules the 30 s reconfirm before calling the server, so the
     * reconfirm is already pending even if the confirm call fails or never returns. It stays
     * scheduled until OrderCancelHandler empties pendingOrders.
     */
    fun recharge(gpOrder: GPOrder): io.reactivex.Observable<RechargeResult> {
        val tracker = orderTracker
        tracker.updateOrderState(gpOrder, 7)
        val command = tracker.reconfirmTask
        tracker.run {
            val handler: Handler = handler
            if (!this.reconfirmScheduled) {
                this.reconfirmScheduled = true
                handler.removeCallbacks(command)
                handler.postDelayed(command, 3 * 10 * 1000L)
            }
        }

        // Posts the purchase JSON, signature and purchase token to the confirm endpoint; a null
        // JSON or signature is left out.
        gpOrder.purchase?.run {
            val params = java.util.HashMap<String, String>()
            this.originalJson?.let {
                params["purchase_data"] = it
            }
            this.signature?.let {
                params["data_sig"] = it
            }
            params["consume_token"] = this.purchaseToken

            val scheduler = io.reactivex.schedulers.Schedulers.io()
            val observable = ApiServices.getService().confirmGpPayment(params)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            // Any server error becomes an OrderConfirmException, which PurchaseErrorConsumer
            // checks to keep the order in state 7.
            return observable.onErrorResumeNext(ErrorMappingFunction(OrderConfirmErrorMapper()))
        }

        // An order without a Purchase cannot be confirmed and fails at once with
        // OrderInvalidException(0).
        return io.reactivex.Observable.error<RechargeResult>(OrderInvalidException(0))
    }

    /**
     * Hands each purchase Play still holds to processPurchase, so one whose consume or confirm was
     * cut off (or that blocks a new one as "item already owned") is finished.
     */
    fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { billingResult, plans ->
            if (billingResult.responseCode == 0) {
                for (plan in plans) {
                    // Only PURCHASED entries are processed; pending purchases are skipped.
                    if (plan.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        processPurchase(plan)
                    }
                }
            }
        }
    }

    fun executeWhenConnected(runnable: BillingClientStateListener) {
        // Does nothing when isReady() is true; an exception from startConnection() is caught here and not passed on.
        if (billingClient.isReady()) {
            return
        }

        try {
            // The listener receives both setup and disconnect callbacks; SetupFinishedListener
            // runs its task only after a successful setup.
            this.billingClient.startConnection(runnable)
        } catch (e: Exception) {
            val message = "Google支付服务连接导致异常：$e"
            val level = Defaults.DEFAULT_VALUE
        }
    }

}
