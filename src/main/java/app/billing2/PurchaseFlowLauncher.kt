/*
 * Takes a recharge product through a Google Play in-app purchase. purchase() picks the route: a
 * product with platform details goes to startPurchase, which asks the server for an order and
 * gives it to the PayListener with a PurchaseFlow. Otherwise purchaseByProductId first queries the
 * product's details for SkuPlatformBinder. PurchaseFlow.launchPurchase registers a
 * RechargeOrderListener with BillingManager, queries purchases and starts the billing flow once
 * connected. Requests run on the io scheduler and deliver on the main thread.
 */
package app.billing2

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.billing3.BillingFlowLauncher
import app.billing3.BillingManager
import app.billing3.ObserverCleanup
import app.billing3.RechargeOrderListener
import app.billing3.SetupFinishedListener
import app.common.resource.ResourceHelper
import app.net.ApiServices
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.OrderStat
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import com.uber.autodispose.AutoDispose
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import org.json.JSONObject
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.schedulers.Schedulers
import eventbus.EventBus
import app.rx.wrap.ObservableFunctionWrapper
import club.dratenia.mgvoice.core.model.RechargeInfo

/**
 * PurchaseFlowLauncher handles Google Play payment workflows
 */
object PurchaseFlowLauncher {

    /**
     * Callbacks for one purchase attempt. startPurchase calls onOrderReady when the server order
     * arrives, and onPayFailed with code 1 when that request fails.
     */
    interface PayListener {
        fun onOrderReady(order: GPOrder, flow: PurchaseFlow)
        fun onPayFailed(code: Int, message: String?)
        fun onPayResult(result: RechargeResult, order: GPOrder?)
    }

    /**
     * Launches the purchase as soon as the order is ready, which leaves subclasses only failure
     * and result handling.
     */
    abstract class BasePayListener : PayListener {
        final override fun onOrderReady(order: GPOrder, flow: PurchaseFlow) {
            flow.launchPurchase()
        }
    }

    class PurchaseFlow(
        private val activity: FragmentActivity,
        private val order: GPOrder,
        private val listener: PayListener
    ) {
        fun launchPurchase() {
            val billingManager = BillingManager.getInstance()
            val listeners = billingManager.listeners
            val orderListener = RechargeOrderListener(listener, billingManager, order)

            val lifecycle = activity.lifecycle
            // Lifecycle.State compares by declaration order. A DESTROYED or INITIALIZED activity
            // therefore skips the purchase query and listener registration, but still gets the
            // observer and the launch attempt below.
            if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                // queryPurchases runs now when the client is connected; otherwise it is handed to
                // executeWhenConnected, wrapped in SetupFinishedListener.
                val connected = billingManager.connected
                if (connected) {
                    val connectedTask = Runnable(billingManager::queryPurchases)
                    if (connected) {
                        connectedTask.run()
                    } else {
                        billingManager.executeWhenConnected(SetupFinishedListener(billingManager, connectedTask))
                    }
                } else {
                    billingManager.executeWhenConnected(SetupFinishedListener(billingManager, Runnable(billingManager::queryPurchases)))
                }
                // Adds the order listener only when no equal entry is already registered.
                if (!listeners.contains(orderListener)) {
                    listeners.add(orderListener)
                }
            }
            lifecycle.addObserver(ObserverCleanup(billingManager, orderListener))

            try {
                val flowLauncher = BillingFlowLauncher(billingManager, activity, order)
                if (billingManager.connected) {
                    flowLauncher.run()
                } else {
                    billingManager.executeWhenConnected(SetupFinishedListener(billingManager, flowLauncher))
                }
            } catch (e: Exception) {
                // Only failures thrown while building or running the launcher here reach this
                // block. The order listener reports code 0 with the exception's message or a
                // default one, and is then unregistered.
                orderListener.onOrderError(0, e.message ?: "purchase init fail", null)
                listeners.remove(orderListener)
            }
        }
    }

    /**
     * Asks the server to create the order for this product and entry, then hands that order to the
     * listener; a failed request reaches onPayFailed with code 1 and the request's message.
     */
    fun startPurchase(
        entry: Int,
        activity: FragmentActivity,
        orderStat: OrderStat?,
        product: RechargeProduct,
        listener: PayListener
    ) {
        EventBus.instance.post("tag_pay_start")

        val billingManager = BillingManager.getInstance()
        val appId = product.appId ?: ""
        val repository = billingManager.orderTracker
        val pendingOrders = repository.pendingOrders

        // Looks for a pending order whose first purchased product id equals appId and whose state
        // is below 6. Finding one only logs a please-wait message and ends the scan; the order
        // request below is still made.
        for (pendingOrder in pendingOrders) {
            val purchase = pendingOrder.purchase
            val sku = purchase?.products?.get(0)
            if (TextUtils.equals(appId, sku)) {
                if (pendingOrder.safeState() < 6) {
                    Logger.log(ResourceHelper.getString(R.string.pay_in_confirm_process_please_wait))
                    break
                }
            }
        }

        val io = Schedulers.io()
        val orderSingle = ApiServices.getService()
            .addGpPayment(product.getPurchaseParams(entry))
            .subscribeOn(io)
            .unsubscribeOn(io)
            .observeOn(AndroidSchedulers.mainThread())
        val scopeProvider = AndroidLifecycleScopeProvider.from(activity)
        val callback = object : BaseRequestCallback<Any>(2) {
            override fun handleResult(result: Any?) {
                // The result must be a GPOrder; any other type throws ClassCastException here.
                val order = result as GPOrder
                if (product.platformProduct != null) {
                    product.orderStat = orderStat
                    order.rechargeProduct = product
                }
                listener.onOrderReady(order, PurchaseFlow(activity, order, listener))
            }

            override fun printError(throwable: Throwable, code: Int, message: String, json: JSONObject?) {
                super.printError(throwable, code, message, json)
                listener.onPayFailed(1, message)
            }
        }
        // Bound to the activity's lifecycle, so the subscription is disposed when the activity
        // reaches the matching end event.
        orderSingle.`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe(callback)
    }

    /**
     * Used when the product has no platform details yet. It queries details for the product's
     * appId (an empty string if null), keyed by the activity's hashCode. The result goes to
     * SkuPlatformBinder with the original arguments; a failure goes to GoogleServiceErrorHandler.
     */
    fun purchaseByProductId(
        entry: Int,
        activity: FragmentActivity,
        orderStat: OrderStat?,
        rechargeProduct: RechargeProduct,
        payListener: PayListener
    ) {
        val productId = rechargeProduct.appId
        val productIDList = arrayListOf(productId ?: "")

        val io = Schedulers.io()
        val productsSingle = queryProductDetails(activity.hashCode(), productIDList)
            .subscribeOn(io)
            .unsubscribeOn(io)
            .observeOn(AndroidSchedulers.mainThread())
        val scopeProvider = AndroidLifecycleScopeProvider.from(activity)
        val onProductsLoaded = SkuPlatformBinder(entry, activity, orderStat, rechargeProduct, payListener)
        val onQueryFailed = GoogleServiceErrorHandler(payListener)
        productsSingle.`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe(
            LambdaObserver(
                Consumer(onProductsLoaded::invoke),
                Consumer(onQueryFailed::invoke),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }

    /**
     * Builds one INAPP product query per id and returns an Observable that runs
     * PurchaseQueryLoader for the given call context when subscribed.
     */
    fun queryProductDetails(
        activityCode: Any,
        productIDList: ArrayList<String>
    ) = run {
        val productParamsList = productIDList.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        val observable = ObservableCreate<Map<String, ProductDetailsProduct>>(PurchaseQueryLoader(activityCode, ArrayList(productParamsList)))
        // The wrapper carrying the error handler is built but not returned
        ObservableDoOnLifecycle(observable, Functions.emptyConsumer(), CallContextRemover(activityCode))
        observable
    }

    /**
     * Requests the recharge product list for the first-payment popup with the experiment type,
     * then flatMaps it through RechargeInfoLoader; a null call context or order id is passed on as
     * an empty string.
     */
    fun queryFirstRechargeTip(
        activityCode: Any?,
        openId: Int,
        orderId: String?
    ) = ApiServices
        .getService()
        .getRechargeSkuList(
            openId,
            AppContentHolder.experimentRechargeType?.type,
            "firstPayPopupStyle",
            orderId
        )
        .flatMap(ObservableFunctionWrapper<RechargeInfo, Any>(RechargeInfoLoader(activityCode ?: "", openId, orderId ?: "")))

    /**
     * The recharge page's products for a discount (0 for none) and source sign, matched with the
     * platform's SKUs and cached under "discountId_sign" (what RechargeInfoCacheLoader reads).
     */
    fun loadRechargeInfo(
        callContext: Any,
        discountId: Int,
        sign: String
    ) = ApiServices
        .getService()
        .getRechargeSkuList(discountId, AppContentHolder.experimentRechargeType?.type, null, sign)
        .flatMap(ObservableFunctionWrapper<RechargeInfo, Any>(RechargeInfoLoader(callContext, discountId, sign)))

    /**
     * Fetches the first-recharge tip only while RechargeInfoCache.rechargeInfoMap is empty, using
     * this object's hashCode as call context and open id 0. RechargeInfoNoOp drops the success
     * value and errors are printed; the subscription is neither kept nor tied to a lifecycle.
     */
    @SuppressLint("CheckResult")
    fun loadFirstRechargeTip() {
        if (RechargeInfoCache.rechargeInfoMap.isEmpty()) {
            val io = Schedulers.io()
            val tipSingle = queryFirstRechargeTip(hashCode(), 0, "")
                .subscribeOn(io)
                .unsubscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
            val successConsumer = RechargeInfoNoOp()
            val errorConsumer = PrintStackTraceHandler()
            tipSingle.subscribe(
                LambdaObserver(Consumer(successConsumer::invoke), Consumer(errorConsumer::invoke), Functions.EMPTY_ACTION, Functions.emptyConsumer())
            )
        }
    }

    @JvmStatic fun purchase(
        entry: Int,
        activity: FragmentActivity,
        orderStat: OrderStat?,
        rechargeProduct: RechargeProduct,
        payListener: PayListener
    ) {
        val platformProduct = rechargeProduct.platformProduct
        if (platformProduct?.getProductDetails() == null) {
            purchaseByProductId(entry, activity, orderStat, rechargeProduct, payListener)
        } else {
            startPurchase(entry, activity, orderStat, rechargeProduct, payListener)
        }
    }
}
