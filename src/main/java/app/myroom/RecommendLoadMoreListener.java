/*
 * When the adapter reaches the end of the list, asks the fragment's loader for the next page. It
 * passes false, whereas a refresh passes true after resetting the paging parameters.
 */
package app.myroom;

import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

// Loads the next page of the recommend list.
public final class RecommendLoadMoreListener
        implements BaseQuickAdapter.RequestLoadMoreListener {

    public final TabRecommendRoomFragment fragment;

    public RecommendLoadMoreListener(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        this.fragment.getViewModel().fetchNext(false);
    }
}
