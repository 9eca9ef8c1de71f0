/*
 * Loads a store fragment's goods. It requests the list by category, page type and currency, then
 * replaces goodsList and refreshes the adapter, or shows the empty or error state.
 */
package app.store.listing

import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment
import app.common.withHttpResultContext
import store.net.suspend.StoreGoodsListContinuation

 suspend fun StoreBaseGoodsListFragment.fetchData() {
    // Without a page type, nothing is shown or requested.
    val type = pageTypeLazy.value ?: return
    loadingLayout?.showProgress()

    val result = withHttpResultContext(
        StoreGoodsListContinuation(
            categoryIdLazy.value?.toIntOrNull(),
            type,
            getCurrencyType(),
            null
        )
    )

    if (result.isSuccessFulAndDataNotNull()) {
        val items = goodsList
        items.clear()
        onExtraInfoLoaded(result.data?.extra)
        result.data?.objects?.run {
            items.addAll(this)
            adapter?.notifyDataSetChanged()
        }
        // The list was cleared first, so this catches both a missing and an empty objects list.
        if (items.size == 0) {
            loadingLayout?.let { l ->
                LoadingLayout.showEmpty(l)
            }
        }
    } else {
        loadingLayout?.showError(result.errMsg ?: "")
    }
}
