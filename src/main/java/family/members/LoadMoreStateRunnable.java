/*
 * Posts a load-more result to the members fragment's adapter. It marks loading complete when
 * hasMore is true and the list ended otherwise.
 */
package family.members;

import club.dratenia.mgvoice.family.home.members.MembersFragment;

/**
 * 更新加载更多状态
 */
public final class LoadMoreStateRunnable implements Runnable {

    public final boolean hasMore;
    public final MembersFragment fragment;

    public LoadMoreStateRunnable(boolean hasMore, MembersFragment fragment) {
        this.hasMore = hasMore;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Uses whatever adapter the fragment holds when this runs, not when the runnable was
        // built.
        if (this.hasMore) {
            this.fragment.getAdapter().loadMoreComplete();
        } else {
            this.fragment.getAdapter().loadMoreEnd();
        }
    }

}
