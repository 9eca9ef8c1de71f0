/*
 * On pull-to-refresh, reloads the my-medal list for the stored position by launching
 * fetchMedalList in the fragment's lifecycle scope, which runs it once the fragment is at least
 * created.
 */
package app.medal;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_userhome.badge.MyMedalListFragment;

public final class MyMedalRefreshListener implements RefreshRecyclerView.OnRefreshListener {
    public final MyMedalListFragment fragment;
    /**
     * Fixed at construction and passed to every fetch.
     */
    public final int position;

    public MyMedalRefreshListener(MyMedalListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onRefresh() {
        MyMedalListFragment fragment = this.fragment;
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenCreated((scope, continuation) -> MedalListFetchTaskKt.fetchMedalList(position, fragment, continuation));
    }
}
