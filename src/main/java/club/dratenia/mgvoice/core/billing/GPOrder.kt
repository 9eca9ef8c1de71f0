/*
 * Tracks one Google Play order through numbered states and reports its progress to analytics and
 * the pay log. Assigning a Purchase or RechargeProduct fills derived fields such as skuId, token
 * and payment sequence. Each change of state stamps OrderTime and runs statPayOperation, which
 * sends a detailed event when the order ends as done or cancelled and logs through PayLogger in
 * every case. getBillFlowParams builds the launch parameters from the product's platform details,
 * and orders compare and hash by payment sequence alone.
 */
package club.dratenia.mgvoice.core.billing

import android.text.TextUtils
import androidx.annotation.Keep
import app.room.PurchaseSeqHelper
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import app.billing2.PayLogger

@Keep
class GPOrder {
    companion object {
        const val STATE_CANCEL = -1

        /**
         * 初始状态
         */
        const val STATE_INIT = 0

        /**
         * 正在校验订单
         */
        const val STATE_CHECKING = 3
        const val STATE_CHECKED = 4

        /**
         * 正在向GP后台发起consume
         */
        const val STATE_CONSUMING = 5
        const val STATE_CONSUMED = 6

        /**
         * 正在向后台提交consumed信息
         */
        const val STATE_CONFIRMING = 7

        /**
         * 处理完毕
         */
        const val STATE_DONE = 8
        const val STATE_INVALID = 9
    }

    var id: Int = 0

    @SerializedName("payment_seq")
    var paymentSeq: String? = null

    @SerializedName("info_alert")
    var infoAlert: String? = null

    //关联google billing
    var googleOrderId: String? = null
    var skuId: String? = null

    var purchaseToken: String? = null

    var purchase: Purchase? = null
        set(value) {
            field = value
            // Derives the Google fields from the new purchase; an empty order id is kept as null.
            skuId = value?.let { it.products[0] }
            googleOrderId = value?.let { it.orderId }.takeUnless { TextUtils.isEmpty(it) }
            purchaseToken = value?.purchaseToken
            // An existing payment sequence is kept; one is taken from the purchase only when none
            // is set yet.
            if (paymentSeq.isNullOrEmpty()) {
                paymentSeq = value?.let { PurchaseSeqHelper.paymentSeq(it) }
            }
        }

    //本地标识当前所处状态，取值范围如上
    var state: Int? = STATE_INIT
        set(value) {
            // Only a real change is handled, so setting the same state twice neither restamps the
            // time nor repeats the stat event; a null state records no time but still triggers the
            // stat.
            if (value != field) {
                field = value
                value?.also {
                    timestamps?.updateTime(it)
                }
                statPayOperation()
            }
        }

    var rechargeProduct: RechargeProduct? = null
        set(value) {
            field = value
            // The product's appId replaces any skuId taken earlier from a purchase.
            skuId = value?.appId
        }

    /**
     * Starts with the INIT time already recorded.
     */
    var timestamps: OrderTime? = OrderTime().apply {
        updateTime(STATE_INIT)
    }

    constructor() {}

    constructor(purchase: Purchase) {
        this.googleOrderId = purchase.orderId.takeUnless { TextUtils.isEmpty(it) }
        // Goes through the purchase setter, which also fills paymentSeq when it is empty.
        this.purchase = purchase
        this.skuId = purchase.products[0]
        this.purchaseToken = purchase.purchaseToken
    }

    constructor(state: Int, purchase: Purchase) : this(purchase) {
        // Set after delegation so the state setter runs and reports this state.
        this.state = state
    }

    //订单状态的统计
    private fun statPayOperation() {
        // -1 is STATE_CANCEL, so only the two end states send the full payOperation event.
        if (this.state == STATE_DONE || this.state == -1) {
            val product = rechargeProduct
            // Coin strings are cut to whole numbers, e.g. "100.0" gives "100"; a missing or
            // unparsable value gives "0".
            val normalCoin = product?.coin?.toDoubleOrNull()?.toInt()?.toString() ?: "0"
            val paySuccess = this.state == STATE_DONE
            val payAmount = if (paySuccess) {
                product?.price?.toDoubleOrNull() ?: 0.0
            } else {
                0.0
            }
            // A null source or "mePage" is reported as "normal"; any other source is reported as
            // it is.
            val activity = if ("mePage" == product?.from) "normal" else product?.from ?: "normal"
            val map = HashMap<String, Any>()
            map["torririx_orderId_var"] = this.googleOrderId ?: "unknown"
            map["torririx_payStatus_var"] = getOrderStateStr()
            map["torririx_paySeq_var"] = this.paymentSeq ?: "unknown"
            map["torririx_payAmount_var"] = payAmount
            map["torririx_skuId_var"] = (product?.id ?: -1).toString()
            map["torririx_knowAmount_var"] = if (null == product?.price) "N" else "Y"
            map["torririx_payActivity_var"] = activity
            map["torririx_normalCoin_var"] = normalCoin
            val extraCoin = product?.totalReward?.toDoubleOrNull()?.toInt()?.toString() ?: "0"
            map["torririx_extraCoin_var"] = extraCoin
            val roomId = product?.orderStat?.roomId ?: "-1"

            map["torririx_roomId_var"] = roomId
            val hostId = product?.orderStat?.hostId ?: "-1"

            map["torririx_hostId_var"] = hostId
            // Example: DONE with coin "100.0" and totalReward "20" gives 120; a cancelled order
            // reports 0.
            val coinNum = if (paySuccess) {
                val normalCoinNum = product?.coin?.toDoubleOrNull() ?: 0.0
                val extraCoinNum = product?.totalReward?.toDoubleOrNull() ?: 0.0
                normalCoinNum + extraCoinNum
            } else {
                0.0
            }
            map["torririx_allCoin_int"] = coinNum.toInt()
            SalamStatManager.getInstance().statEvent("torririx_payOperation", map)
            if (this.state == STATE_DONE) {
                statSuccessToFB()
            }

            PayLogger.logPayEvent(0, null, this)
        } else {
            PayLogger.logPayEvent(0, null, this)
        }
    }

    private fun statSuccessToFB() {
        val map = HashMap<String, Any>()
        map["fb_currency"] = "USD"
        map["fb_transaction_id"] = googleOrderId.orEmpty()
        map["torririx_paySum_var"] = rechargeProduct?.price ?: "0"
        SalamStatManager.getInstance().statEvent("fb_mobile_purchase", map)
    }

    fun statError(errorCode: Int, errorMsg: String?) {
        PayLogger.logPayEvent(errorCode, errorMsg, this)
    }

    /**
     * Callers that cannot handle null get INIT in its place.
     */
    fun safeState(): Int = state ?: STATE_INIT

    fun getBillFlowParams(): BillingFlowParams {
        // Reports the current state before launch, even if the checks below then throw.
        statPayOperation()
        val userId = UserCenterManager.getId()
        // A logged-in user id and a payment sequence are both required; they fill the account and
        // profile id fields of the flow.
        if (userId.isEmpty()) {
            throw IllegalStateException("user not login")
        }
        val paymentSeqLocal = paymentSeq ?: throw IllegalStateException("payment seq is NULL")
        // Supports both the older SkuDetails and the newer ProductDetails; any other result,
        // including null, throws.
        when (val details = rechargeProduct?.platformProduct?.getProductDetails()) {
            is SkuDetails -> {
                return BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId(userId)
                    .setObfuscatedProfileId(paymentSeqLocal)
                    .setSkuDetails(details)
                    .build()
            }

            is ProductDetails -> {
                return BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                    )
                    .setObfuscatedAccountId(userId)
                    .setObfuscatedProfileId(paymentSeqLocal)
                    .build()
            }

            else -> {
                throw IllegalStateException("skuDetails/ProductDetails seq is NULL")
            }
        }
    }

    override fun hashCode(): Int {
        // Matches equals: two orders with the same payment sequence are one order; both null hash
        // to 0 and compare equal.
        return paymentSeq?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GPOrder

        if (paymentSeq != other.paymentSeq) return false

        return true
    }

    override fun toString(): String {
        return "GPOrder(id=$id, paymentSeq=$paymentSeq, googleOrderId=$googleOrderId, skuId=$skuId, purchaseToken=$purchaseToken, purchase=$purchase, state=$state, rechargeSku=$rechargeProduct, timestamps=$timestamps)"
    }

    fun getLogId(): String {
        // Example: "GPA.12-34" gives "GPA12_34"; a null order id gives an empty string.
        return googleOrderId?.replace(".", "")?.replace("-", "_") ?: ""
    }

    fun getOrderStateStr(): String {
        // A null or unlisted state maps to "unknown".
        return when (state) {
            STATE_INIT -> "init"
            STATE_DONE -> "success"
            STATE_INVALID -> "invalid"
            STATE_CANCEL -> "user_canceled"
            STATE_CHECKED -> "checked"
            STATE_CHECKING -> "checking"
            STATE_CONSUMING -> "consuming"
            STATE_CONSUMED -> "consumed"
            STATE_CONFIRMING -> "confirming"
            else -> "unknown"
        }
    }
}
