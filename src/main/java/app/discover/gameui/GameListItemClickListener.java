/*
 * Turns a tap on the game list into a game launch. The GameList at the tapped position comes from
 * the list captured at construction, not from the adapter's data. It is passed to
 * GameFragment.handleGameClick with its game type and the constant 3. That list must match the
 * adapter's order and size, or a tap picks another entry or indexes out of range.
 */
package app.discover.gameui;

import android.view.View;

import club.dratenia.mgvoice.core.model.game.GameList;
import club.dratenia.mgvoice.m_discover.game.GameFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class GameListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final List games;
    public final GameFragment fragment;

    public GameListItemClickListener(List list, GameFragment gameFragment) {
        this.games = list;
        this.fragment = gameFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GameList gameList = (GameList) this.games.get(position);
        this.fragment.handleGameClick(gameList, gameList.getGameType(), 3);
    }
}
