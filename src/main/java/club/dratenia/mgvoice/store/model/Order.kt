package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep

// 充值返利订单
@Keep
data class Order(
    val id: Long?,
    val time: Long?,
    val coin: Long?,
)
