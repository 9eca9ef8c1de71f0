/*
 * Loads the goods list for a custom store page. It returns early unless the hosting activity is
 * StoreGoodsCustomActivity with a category type set. The request is for coin goods of type
 * "background" when preview is enabled and "banner" otherwise.
 */
package store.ui

import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.store.custom.StoreCustomBaseFragment
import club.dratenia.mgvoice.store.custom.StoreGoodsCustomActivity
import store.net.suspend.StoreGoodsListContinuation

suspend fun StoreCustomBaseFragment.initData() {
    val storeGoodsCustomActivity = activity as? StoreGoodsCustomActivity ?: return
    val categoryType = storeGoodsCustomActivity.mCategoryType ?: return
    storeGoodsCustomActivity.showLoading()
    val type = if (isPreviewEnabled()) "background" else "banner"
    val coroutineHttpResult = withHttpResultContext(StoreGoodsListContinuation(storeGoodsCustomActivity.mCategoryId, categoryType, "coin", type)) as CoroutineHttpResult
    if (coroutineHttpResult.isSuccessFulAndDataNotNull()) {
        val adapter = this@initData.adapter
        val listBeanResponse: ListBeanResponse<Any>? = coroutineHttpResult.data as ListBeanResponse<Any>?
        val beanList: List<Any>? = listBeanResponse?.objects
        // Only a successful result reaches the adapter. A null objects list is passed through
        // unchanged.
        adapter.setNewData(beanList)
    }
    // This is reached after both a successful and a failed result, so the loading indicator is
    // dismissed in either case.
    storeGoodsCustomActivity.dismissLoading()
}
