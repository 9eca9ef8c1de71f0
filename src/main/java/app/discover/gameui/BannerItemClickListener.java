/*
 * Turns a tap on a banner entry into a game launch on the owning fragment. The tapped position is
 * resolved through the banner adapter to a RecentWinners entry, and that entry's game info goes to
 * GameFragment.handleGameClick with its game type and the constant 2. A position with no entry, or
 * an entry with no game info, is ignored.
 */
package app.discover.gameui;

import android.view.View;

import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.m_discover.game.GameBannerAdapter;
import club.dratenia.mgvoice.m_discover.game.GameFragment;
import club.dratenia.mgvoice.m_discover.model.RecentWinners;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BannerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GameBannerAdapter bannerAdapter;
    public final GameFragment fragment;

    public BannerItemClickListener(GameBannerAdapter gameBannerAdapter, GameFragment gameFragment) {
        this.bannerAdapter = gameBannerAdapter;
        this.fragment = gameFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecentWinners item = (RecentWinners) this.bannerAdapter.getItem(position);
        if (item == null) {
            return;
        }
        H5GameModel gameInfo = item.getGameInfo();
        if (gameInfo == null) {
            return;
        }
        this.fragment.handleGameClick(gameInfo, gameInfo.getGameType(), 2);
    }
}
