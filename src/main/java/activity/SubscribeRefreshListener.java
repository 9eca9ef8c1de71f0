/*
 * Pull-to-refresh handler for the subscribed-activity list fragment.
 */
package activity;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.subscribe.ActivityBaseListFragment;

public final class SubscribeRefreshListener implements RefreshRecyclerView.OnRefreshListener {
    public final ActivityBaseListFragment fragment;

    public SubscribeRefreshListener(ActivityBaseListFragment activityBaseListFragment){
        this.fragment=activityBaseListFragment;
    }

    @Override
    public final void onRefresh(){
        ActivityBaseListFragment activityBaseListFragment=this.fragment;
        // The view may be null, for example before it is bound, so the spinner step is skipped
        // then.
        RefreshRecyclerView refreshRecyclerView=activityBaseListFragment.refreshRecyclerView;
        if(refreshRecyclerView!=null)
            refreshRecyclerView.setRefreshing(true);
        // The reload runs whether or not the spinner could be shown, so data is fetched even
        // without a view.
        activityBaseListFragment.loadData();
    }
}
