/*
 * Reloads the full country list page from the nation-list fetch. On success it replaces the
 * adapter data with the hot countries, ends load-more, redraws and calls empty() on the empty
 * view. On failure it logs any message and shows retry. Either way the refresh indicator is
 * stopped.
 */
package app.myroom

import club.dratenia.mgvoice.m_room.model.HotCountryBean
import club.dratenia.mgvoice.m_room.tab.CountryListFragment
import app.common.withHttpResultContext
import app.room.api.NationListFetch
import logging.Logger

suspend fun refreshCountryListCoroutine(fragment: CountryListFragment) {
    val result = withHttpResultContext { NationListFetch() }
    when {
        result.successFul -> {
            val data = result.data
            // A null body or null list clears the adapter.
            val hotCountry = (data as HotCountryBean?)?.hotCountry ?: arrayListOf()
            fragment.getAdapter().data.clear()
            fragment.getAdapter().data.addAll(hotCountry)
            fragment.getAdapter().loadMoreEnd()
            fragment.getAdapter().notifyDataSetChanged()
            val emptyView = fragment.emptyView
            if (emptyView != null) {
                emptyView.empty()
            }
        }
        else -> {
            val msg = result.errMsg ?: ""
            if (msg.isNotEmpty()) {
                Logger.debug(msg)
            }
            val emptyView = fragment.emptyView
            if (emptyView != null) {
                emptyView.showRetry()
            }
        }
    }
    val refreshView = fragment.recyclerView
    if (refreshView != null) {
        refreshView.setRefreshing(false)
    }
}
