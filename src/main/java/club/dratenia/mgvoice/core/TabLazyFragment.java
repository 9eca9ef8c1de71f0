/*
 * Runs onLazyLoad at most once, when the view has been created and the fragment is visible.
 * onHiddenChanged, setMenuVisibility and setUserVisibleHint all report visibility through
 * updateVisibility. onActivityCreated marks the view ready. The load starts when the second of
 * these two conditions is met. isFirstLoad is cleared before the call, so later visibility changes
 * never load again.
 */
package club.dratenia.mgvoice.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import kotlin.NoWhenBranchMatchedException;

public abstract class TabLazyFragment extends BaseStatFragment {

    public boolean isViewCreated;

    public boolean isVisibleToUser;

    public boolean isFirstLoad = true;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isViewCreated = true;
        // Handles visibility that arrived first, for example setUserVisibleHint(true) before the
        // activity was created.
        if (isVisibleToUser && isFirstLoad) {
            isFirstLoad = false;
            onLazyLoad();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(!hidden);
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        updateVisibility(menuVisible);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser);

    }

    public final void updateVisibility(boolean visible) {
        if (visible) {
            this.isVisibleToUser = true;
            final boolean viewCreated = isViewCreated;
            final boolean firstLoad = isFirstLoad;
            if (viewCreated && firstLoad) {
                this.isFirstLoad = false;
                onLazyLoad();
            }
        } else if (!visible) {
            // Hiding only clears the flag; isFirstLoad stays false, so showing again does not
            // reload.
            this.isVisibleToUser = false;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public abstract void onLazyLoad();

    @Nullable
    @Override
    public String getPageName() {
        return null;
    }
}
