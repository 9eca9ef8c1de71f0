package roshambo;

import club.dratenia.mgvoice.family.home.members.MembersFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import family.members.MembersView;

/**
 * Load-more of the members list: while the last page said it has more, asks the fragment's presenter
 * (a MembersView) for the next page, which its showEmpty does, once until that page comes.
 */
public final class MemberLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final MembersFragment fragment;

    public MemberLoadMoreListener(MembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        Object presenter = this.fragment.getPresenter();
        if (this.fragment.getHasMore() && presenter instanceof MembersView) {
            // Asked once a page: the page's answer sets hasMore again. The load-more state posted
            // with the list resets the footer after it asked, which asks again before the answer.
            this.fragment.setHasMore(false);
            ((MembersView) presenter).showEmpty();
        }
    }
}
