/*
 * Load-more hook for the discover events list: each request from BaseQuickAdapter calls the
 * fragment's partyLoader.load(false), so the paging state stays in that loader.
 */
package app.discover;

import club.dratenia.mgvoice.m_discover.event.EventFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Load more trigger for discover events list.
 */
public final class EventLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final EventFragment fragment;

    public EventLoadMoreListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        this.fragment.partyLoader.load(false);
    }
}
