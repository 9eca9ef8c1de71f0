/*
 * Deferred task that clears the first and last visible positions recorded by the recommend list's
 * StatRecyclerView and then reports the visible items at once. It walks the chain of binding,
 * refresh layout and recycler view, and stops quietly at any null.
 */
package app.myroom;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.StatRecyclerView;
import club.dratenia.mgvoice.m_room.databinding.FragmentTabRecommendRoomBinding;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

// Clears the recorded visible range so the visible items are reported again.
public final class RecyclerResetTask implements Runnable {

    public final TabRecommendRoomFragment fragment;

    public RecyclerResetTask(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentTabRecommendRoomBinding binding = fragment.binding;
        if (binding != null) {
            RefreshRecyclerView refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                StatRecyclerView ssr = refreshLayout.getRecyclerView();
                if (ssr != null) {
                    // Both bounds are cleared before reportVisibleItems runs, so the report starts
                    // with no range carried over from before.
                    ssr.firstVisiblePosition = -1;
                    ssr.lastVisiblePosition = -1;
                    ssr.reportVisibleItems();
                }
            }
        }
    }
}
