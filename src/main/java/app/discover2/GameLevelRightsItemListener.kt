/*
 * Item click listener for a rights list: when the clicked list uses the rights adapter, it takes
 * the GameLevelRight at the clicked position and passes it, with the level of the levelInfo given
 * at construction, to rightClickCallback. The adapter parameter of onItemClick is the clicked
 * list's adapter, while this.adapter is the pager adapter that holds the callback.
 */
package app.discover2

import android.view.View
import club.dratenia.mgvoice.core.model.game.GameLevelRight
import club.dratenia.mgvoice.m_discover.model.DiscoverGameLevelInfo
import club.dratenia.mgvoice.m_discover.widget.DiscoverGameLevelRightsView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 等级权益视图 - 权益项点击监听器
 */
class GameLevelRightsItemListener(
    private val adapter: DiscoverGameLevelRightsView.GameLevelRightsVPAdapter,
    private val levelInfo: DiscoverGameLevelInfo?
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Clicks from lists with any other adapter type are ignored.
        if (adapter is DiscoverGameLevelRightsView.GameLevelRightsAdapter) {
            val rightsAdapter = adapter as DiscoverGameLevelRightsView.GameLevelRightsAdapter
            val gameLevelRight = rightsAdapter.getData()[position] as GameLevelRight
            val callback = this.adapter.rightClickCallback
            if (callback != null) {
                // A null levelInfo is reported as level 0.
                val levelRes = if (levelInfo != null) levelInfo.level else 0
                callback.invoke(levelRes, gameLevelRight)
            }
        }
    }
}
