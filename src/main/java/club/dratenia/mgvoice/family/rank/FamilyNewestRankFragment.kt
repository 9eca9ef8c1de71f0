/*
 * Variant of the hot family rank list that hides the top-rank container once the parent has built
 * the view, and ignores top-rank data, so only the plain list remains.
 */
package club.dratenia.mgvoice.family.rank

import android.view.View
import club.dratenia.mgvoice.family.model.FamilyRankInfo
import app.chat.view.setGone

/**
 * 家族最新榜
 */
class FamilyNewestRankFragment : FamilyHotRankFragment() {

    override fun initView(view: View) {
        super.initView(view)
        // 最新榜不显示顶部榜单容器
        binding?.itemTopRankContainer?.setGone()
    }

    override fun bindTopRanks(data: MutableList<FamilyRankInfo>) {
        // 不显示Top榜单
    }

}
