package app.store.dialogs

import app.common.withHttpResultContext
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment
import club.dratenia.mgvoice.store.my.StoreMyGoodsAdapter
import kotlinx.coroutines.CoroutineScope
import store.getMyGoodsList
import store.goods.MyGoodsManager

/**
 * Reloads the user's goods after a change: the cache of every category, then the fragment's list
 * from its category. The loading spinner is closed either way.
 */
class GetMyGoodsDataLambda(
    private val fragment: StoreBaseMyGoodsFragment,
    private val adapter: StoreMyGoodsAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withHttpResultContext { getMyGoodsList() }
        fragment.hideLoading()
        if (!result.isSuccessFulAndDataNotNull()) return
        MyGoodsManager.updateCategories(result.data?.objects)
        val goods = MyGoodsManager.goodsByCategory(fragment.goodsType)?.goods ?: return
        adapter.setNewData(goods)
    }
}
