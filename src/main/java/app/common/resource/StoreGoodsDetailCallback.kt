/*
 * A StoreGoodsDetail callback whose invoke ignores its argument and does nothing.
 */
package app.common.resource

import club.dratenia.mgvoice.core.model.StoreGoodsDetail

class StoreGoodsDetailCallback: (StoreGoodsDetail) -> Unit {

    override fun invoke(it: StoreGoodsDetail) {
        // 无需处理
    }
}
