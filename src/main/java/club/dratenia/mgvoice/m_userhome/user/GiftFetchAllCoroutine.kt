/*
 * Loads the gifts the user has received through the user API and stops the refresh indicator once
 * the call returns. On success it replaces the adapter's list, or clears it and shows the empty
 * view when gift_list is null or empty. A failure shows the error message only when no gifts are
 * on screen.
 */
package club.dratenia.mgvoice.m_userhome.user

import app.api.ApiServiceHolder
import app.common.withHttpResultContext

import club.dratenia.mgvoice.core.model.GiftListBean

suspend fun GiftReceivedActivity.fetchAll() {
    val result = withHttpResultContext {
        ApiServiceHolder.userApi.getGiftReceiveList(userId)
    }
    recyclerView?.setRefreshing(false)
    if (result.isSuccessFulAndDataNotNull()) {
        val data = result.data as GiftListBean?
        if (data?.gift_list == null || data.gift_list.size == 0) {
            getRecvGiftAdapter().data.clear()
            getRecvGiftAdapter().notifyDataSetChanged()
            loadingLayout?.showEmpty()
            return
        }
        getRecvGiftAdapter().data.clear()
        getRecvGiftAdapter().data.addAll(data.gift_list)

        getRecvGiftAdapter().notifyDataSetChanged()
    } else {
        // Gifts from an earlier load stay visible after a failed refresh, and no error view is
        // shown over them.
        if (getRecvGiftAdapter().data.isEmpty()) {
            loadingLayout?.showError(result.errMsg)
        }
    }
}
