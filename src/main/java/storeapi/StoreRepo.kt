package storeapi

import app.common.withHttpResultContext
import store.StoreApiProvider
import store.dressUpSuspend
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.model.DressUpResult

/** The store's requests, each run through withHttpResultContext (IO thread, result on the caller's). */
object StoreRepo {

    suspend fun goodsList(categoryId: Int?, categoryType: String?, currencyType: String?): CoroutineHttpResult<ListBeanResponse<StoreGoodsDetail>> =
        withHttpResultContext { StoreApiProvider.storeApi().storeGoodsList(categoryId, categoryType, currencyType, null) }

    /** Dresses up (puts on) the goods. */
    suspend fun dressUpGoods(goodsId: Int): CoroutineHttpResult<DressUpResult> =
        withHttpResultContext { dressUpSuspend(goodsId) }
}
