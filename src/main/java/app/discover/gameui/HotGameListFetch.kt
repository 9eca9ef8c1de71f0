package app.discover.gameui

import app.common.withHttpResultContext
import app.game.api.getHotGameList
import logging.Logger
import club.dratenia.mgvoice.m_discover.game.GameFragment
import club.dratenia.mgvoice.m_discover.game.HotGameAdapter

internal suspend fun GameFragment.reqHotGameList() {
    val hotGameListResult = withHttpResultContext {
        getHotGameList()
    }
    if (hotGameListResult.isSuccessFulAndDataNotNull()) {
        // A null object list becomes an empty one, so the adapter always receives a list.
        val games = hotGameListResult.data?.objects ?: ArrayList()
        // The adapter and click listener are created on the first success. Later calls
        // replace the adapter data and the click listener.
        if (hotGameAdapter == null) {
            hotGameAdapter = HotGameAdapter(games)
            hotGameAdapter?.setOnItemClickListener(GameListItemClickListener(games, this))

            binding?.rvHotGame?.adapter = hotGameAdapter
        } else {
            hotGameAdapter?.setNewData(games)
            hotGameAdapter?.setOnItemClickListener(GameListItemClickListener(games, this))
        }
    } else {
        Logger.error(hotGameListResult.errMsg)
    }
}
