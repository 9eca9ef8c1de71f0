package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep

// 充值返利订单列表
@Keep
data class StoreRechargeRebateOrders(
    val orders: List<Order>?
)
