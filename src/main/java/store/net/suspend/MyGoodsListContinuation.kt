package store.net.suspend

import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.store.model.StoreMyGoods
import store.getMyGoodsList

/** Loads the user's own goods, grouped by category. */
class MyGoodsListContinuation(private val page: Int) : suspend () -> ListBeanResponse<StoreMyGoods> {
    override suspend fun invoke(): ListBeanResponse<StoreMyGoods> = getMyGoodsList()
}
