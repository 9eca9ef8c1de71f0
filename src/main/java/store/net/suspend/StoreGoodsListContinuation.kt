package store.net.suspend

import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import store.StoreApiProvider

/** Loads a store category's goods; customType picks the custom goods kind (banner, background). */
class StoreGoodsListContinuation(
    private val categoryId: Int?,
    private val categoryType: String?,
    private val currencyType: String?,
    private val customType: String?
) : suspend () -> ListBeanResponse<StoreGoodsDetail> {
    override suspend fun invoke(): ListBeanResponse<StoreGoodsDetail> =
        StoreApiProvider.storeApi().storeGoodsList(categoryId, categoryType, currencyType, customType)
}
