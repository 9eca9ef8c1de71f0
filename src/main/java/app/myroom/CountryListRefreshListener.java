/*
 * On pull-to-refresh, keeps at most one country list load running. A job still in flight is
 * cancelled through cancelActiveJob. Then a new coroutine is launched in the fragment's lifecycle
 * scope and stored in the fragment's job field.
 */
package app.myroom;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.tab.CountryListFragment;

import app.chat.view.UiUtilsKt;
import kotlinx.coroutines.Job;

import androidx.lifecycle.LifecycleOwnerKt;

// Cancels an unfinished country list load and starts a new one.
public final class CountryListRefreshListener
        implements RefreshRecyclerView.OnRefreshListener {

    public final CountryListFragment fragment;

    public CountryListRefreshListener(CountryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CountryListFragment fragment = this.fragment;
        Job job = fragment.job;
        if (job != null && !job.isCompleted()) {
            UiUtilsKt.cancelActiveJob(job);
        }
        // launchWhenCreated holds the load until the lifecycle is at least CREATED. Storing the
        // job here is what lets the next refresh find it and cancel it.
        fragment.job = LifecycleOwnerKt.getLifecycleScope(fragment)
                .launchWhenCreated((scope, continuation) -> RefreshCountryListCoroutineKt.refreshCountryListCoroutine(fragment, continuation));
    }
}
