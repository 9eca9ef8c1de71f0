/*
 * ViewPager2 adapter that pages through a fixed list of prebuilt fragments, bound to the
 * activity's fragment manager and lifecycle. Position i returns the i-th list entry itself rather
 * than a new instance, and the page count is the list size. The adapter keeps the caller's list,
 * not a copy.
 */
package app.store.listing;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments;

    public FragmentListPagerAdapter(androidx.fragment.app.FragmentActivity handle, ArrayList fragmentList) {
        super(handle.getSupportFragmentManager(), handle.getLifecycle());
        this.fragments = fragmentList;
    }

    @Override
    public final Fragment createFragment(int i) {
        return (Fragment) fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
