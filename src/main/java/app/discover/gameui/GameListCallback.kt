/*
 * Adapts a GameList click into fragment.handleGameClick, passing the game's own gameType and 0.
 */
package app.discover.gameui

import club.dratenia.mgvoice.core.model.game.GameList
import club.dratenia.mgvoice.m_discover.game.GameFragment

class GameListCallback(
    private val fragment: GameFragment
) : Function1<GameList, kotlin.Unit> {
    override fun invoke(game: GameList) {
        fragment.handleGameClick(game, game.gameType, 0)
    }
}
