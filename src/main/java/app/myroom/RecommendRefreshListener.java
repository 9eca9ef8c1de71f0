package app.myroom;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

// Resets the loader's paging parameters and reloads the recommend list from the start.
public final class RecommendRefreshListener
        implements RefreshRecyclerView.OnRefreshListener {

    public final TabRecommendRoomFragment fragment;

    public RecommendRefreshListener(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        RecommendRoomLoader q = this.fragment.getViewModel();
        // Reset must come first, or the reload would continue from the old page instead of the
        // first.
        q.params.reset();
        q.fetchNext(true);
    }
}
