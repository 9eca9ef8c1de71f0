/*
 * Lazily builds the game banner adapter. Each invoke creates a new adapter over an empty list and
 * wires it to a BannerItemClickListener that looks up items in this same adapter, so banner taps
 * reach the fragment's game click handling.
 */
package app.discover.gameui;

import club.dratenia.mgvoice.m_discover.game.GameBannerAdapter;
import club.dratenia.mgvoice.m_discover.game.GameFragment;

import java.util.ArrayList;

public final class GameBannerAdapterFactory implements kotlin.jvm.functions.Function0 {
    public final GameFragment fragment;

    public GameBannerAdapterFactory(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke() {
        GameBannerAdapter adapter = new GameBannerAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BannerItemClickListener(adapter, this.fragment));
        return adapter;
    }
}
