/*
 * Connects the adapter's load-more callback to the fragment's presenterLazy. Each request calls
 * load(false) on the presenter, and getValue creates that presenter on first use if needed.
 */
package app.game;

import club.dratenia.mgvoice.m_room.explore.TabGameListFragment1;

import app.paging.PagedDataLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Loads the next page of the game list. */
public final class GameListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final TabGameListFragment1 fragment;

    public GameListLoadMoreListener(TabGameListFragment1 target) {
        fragment = target;
    }

    @Override
    public final void onLoadMoreRequested() {
        ((PagedDataLoader) fragment.presenterLazy.getValue()).load(false);
    }
}
