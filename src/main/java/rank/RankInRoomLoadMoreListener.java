/*
 * Load-more callback for an in-room rank list: when the adapter asks for the next page, it calls
 * load(false) on the fragment's loader.
 */
package rank;

import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RankInRoomLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public RankInRoomLoadMoreListener(RankInRoomFragment rankInRoomFragment) {
        this.fragment = rankInRoomFragment;
    }

    public final RankInRoomFragment fragment;

    @Override
    public final void onLoadMoreRequested() {
        // The loader is fetched from the fragment on every request rather than held by this
        // listener.
        this.fragment.getLoader().load(false);
    }
}
