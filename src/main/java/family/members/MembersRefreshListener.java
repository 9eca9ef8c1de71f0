/*
 * Pull-to-refresh handler for the members list that asks the fragment's presenter to refresh, if
 * it has one.
 */
package family.members;

import app.common.BaseActivity;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.family.home.members.MembersFragment;

/**
 * 成员刷新监听
 */
public final class MembersRefreshListener implements RefreshRecyclerView.OnRefreshListener {

    public final MembersFragment fragment;

    public MembersRefreshListener(MembersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        BaseActivity presenter = this.fragment.getPresenter();
        // A null presenter skips the refresh; a non-null one must also implement MembersView, or
        // the cast throws.
        if (presenter != null) {
            ((MembersView) presenter).refresh();
        }
    }

}
