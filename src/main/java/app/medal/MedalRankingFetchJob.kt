/*
 * Fetches the ranking for rankType and stops the refresh indicator. It then splits the list so the
 * first three entries go to showTopRankings and the rest fill the adapter. On failure only the
 * error message is logged.
 */
package app.medal

import androidx.lifecycle.lifecycleScope
import app.api.getMedalRankingList
import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.RspMedalRankingListBean
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListFragment

fun MedalRankingListFragment.fetchData() {
  // 获取数据
  lifecycleScope.launchWhenCreated {
    val result = withHttpResultContext { getMedalRankingList(rankType) } as CoroutineHttpResult<*>
    // Refreshing stops before the success check, so the indicator ends on both outcomes.
    binding?.rvRankingList?.setRefreshing(false)
    if (result.isSuccessFulAndDataNotNull()) {
      binding?.tvDuration?.text = (result.data as RspMedalRankingListBean?)?.time
      emptyText = (result.data as RspMedalRankingListBean?)?.rule ?: ""
      (result.data as RspMedalRankingListBean?)!!.let {
        val topHalf = it.rankingList
        // A null or empty list clears the adapter only when it still holds rows. rankingList and
        // the top-three display keep their earlier values.
        if (topHalf.isNullOrEmpty()) {
          if (adapter.data.isNullOrEmpty()) return@let
          adapter.setNewData(arrayListOf())
          return@let
        }
        // 下半部分
        if (topHalf.size > 3) {
          val bottomHalf = topHalf.subList(3, topHalf.size)
          rankingList = topHalf.subList(0, 3)
          // 显示前三名的信息
          showTopRankings(rankingList!!)
          adapter.setNewData(ArrayList<Any>(bottomHalf))
        } else {
          rankingList = topHalf
          showTopRankings(topHalf)
          adapter.setNewData(arrayListOf())
        }
      }
    } else {
      logging.Logger.log(result.errMsg)
    }
  }
}
