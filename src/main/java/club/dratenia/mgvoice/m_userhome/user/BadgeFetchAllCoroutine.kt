/*
 * Loads the user's badges through the user API inside withHttpResultContext, then stops the
 * refresh indicator whatever the outcome. On success it replaces the adapter's list, or clears it
 * and shows the empty view when the badge list is null or empty. On failure it shows the error
 * only if the adapter holds nothing.
 */
package club.dratenia.mgvoice.m_userhome.user

import app.api.ApiServiceHolder
import app.common.withHttpResultContext

import club.dratenia.mgvoice.m_userhome.model.BadgeListBean

suspend fun BadgeAwardedActivity.fetchAll() {
    val result = withHttpResultContext {
        ApiServiceHolder.userApi.getUserBadges(userId)
    }
    recyclerView?.setRefreshing(false)
    if (result.isSuccessFulAndDataNotNull()) {
        val data = result.data as BadgeListBean?
        if (data?.badges == null || data.badges.size == 0) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            loadingLayout?.showEmpty()
            return
        }
        adapter.data.clear()
        adapter.data.addAll(data.badges)

        adapter.notifyDataSetChanged()
    } else {
        // A failed refresh leaves any badges already on screen in place instead of covering them
        // with the error view.
        if (adapter.getData().isEmpty()) {
            loadingLayout?.showError(result.errMsg)
        }
    }
}
