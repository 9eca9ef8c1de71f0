/*
 * Deferred task run against a recommend fragment, and only while that fragment is added and not
 * detached. It hides the banner view, sets the app bar height to wrap its content and then asks
 * the app bar to lay out again. Each step reads the binding again and skips when the binding or
 * the view is null.
 */
package app.myroom;

import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.m_room.databinding.FragmentTabRecommendRoomBinding;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

// Hides the recommend banner and lets the app bar wrap its content again.
public final class BannerLayoutResetTask implements Runnable {

    public final TabRecommendRoomFragment fragment;

    public BannerLayoutResetTask(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TabRecommendRoomFragment frag = this.fragment;
        // Skipping a fragment that is no longer added keeps the task from touching views of a
        // fragment that has left the screen.
        if (frag.isAdded() && !frag.isDetached()) {
            FragmentTabRecommendRoomBinding binding = frag.binding;
            if (binding != null) {
                View view = binding.tabRecommendBannerView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
            binding = frag.binding;
            if (binding != null) {
                View view = binding.appBarLayout;
                if (view != null) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    if (lp != null) {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the app bar sizes itself
                        // to its content once the banner is gone.
                        lp.height = -2;
                    }
                }
            }
            binding = frag.binding;
            if (binding != null) {
                View view = binding.appBarLayout;
                if (view != null) {
                    // Changing the height on the params object does not by itself trigger a new
                    // layout; requestLayout makes the new height take effect.
                    view.requestLayout();
                }
            }
        }
    }
}
