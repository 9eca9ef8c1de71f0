/*
 * Delayed task that scrolls CreateFamilyFragment's NestedScrollView to bring a covered input into
 * view. It smooth-scrolls to an absolute y equal to the navigation bar height plus newBottom minus
 * oldBottom. It does nothing if the binding or the scroll view is gone by the time it runs.
 */
package app.family3;

import androidx.core.widget.NestedScrollView;

import club.dratenia.mgvoice.family.create.CreateFamilyFragment;
import club.dratenia.mgvoice.m_family.databinding.FragmentCreateFamilyBinding;

import app.common.context.AppInitializer;

public final class ScrollToInputTask implements Runnable {
    public final CreateFamilyFragment fragment;
    public final int newBottom;
    public final int oldBottom;

    public ScrollToInputTask(CreateFamilyFragment createFamilyFragment, int newBottom, int oldBottom) {
        this.fragment = createFamilyFragment;
        this.newBottom = newBottom;
        this.oldBottom = oldBottom;
    }

    public final void run() {
        CreateFamilyFragment createFamilyFragment = this.fragment;
        FragmentCreateFamilyBinding fragmentCreateFamilyBinding = createFamilyFragment.binding;
        if (fragmentCreateFamilyBinding != null) {
            NestedScrollView nestedScrollView = fragmentCreateFamilyBinding.createRoomContainer;
            if (nestedScrollView != null) {
                // The target is absolute, not a delta. For example, newBottom 1500, oldBottom 1200
                // and a navigation bar of 100 scroll to y 400, whatever the current scroll
                // position.
                int offset = this.newBottom - this.oldBottom;
                nestedScrollView.smoothScrollTo(0, AppInitializer.getNavigationBarHeight(createFamilyFragment.getContext()) + offset);
            }
        }
    }
}
