/*
 * Click listener bound to one index: on click it selects that level in the rights view and moves
 * the view's pager to the same page, and does nothing when level data is missing or the index is
 * past the list end.
 */
package app.discover2

import android.view.View
import club.dratenia.mgvoice.m_discover.widget.DiscoverGameLevelRightsView

/**
 * 等级权益视图 - 切换权益页的点击监听器
 */
class GameLevelRightsDotListener(
    private val rightsView: DiscoverGameLevelRightsView,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val levelInfos = rightsView.levelInfos
        if (levelInfos == null || levelInfos.isEmpty()) return
        if (index >= levelInfos.size) return

        rightsView.updateSelectedLevel(index)
        val binding = rightsView.binding
        if (binding != null && binding.vpRights != null) {
            binding.vpRights.currentItem = index
        }
    }
}
