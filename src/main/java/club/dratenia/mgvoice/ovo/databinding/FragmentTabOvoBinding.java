/*
 * View binding for the fragment_tab_ovo layout, whose root is a WrapHasViewPagerSwipeRefreshLayout
 * holding a RefreshRecyclerView and a search ImageView. Both inflate overloads end in bind. bind
 * looks up each required child by id and either builds the binding or throws if one is absent.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.list_widget.WrapHasViewPagerSwipeRefreshLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabOvoBinding implements ViewBinding {
    public final WrapHasViewPagerSwipeRefreshLayout ovoRefreshLayout;
    /**
     * Same object as ovoRefreshLayout, since bind passes the root view for both.
     */
    private final WrapHasViewPagerSwipeRefreshLayout rootView;
    public final RefreshRecyclerView recyclerview;
    public final ImageView tabOvoSearch;

    private FragmentTabOvoBinding(WrapHasViewPagerSwipeRefreshLayout wrapHasViewPagerSwipeRefreshLayout, WrapHasViewPagerSwipeRefreshLayout wrapHasViewPagerSwipeRefreshLayout2, RefreshRecyclerView refreshRecyclerView, ImageView imageView) {
        this.rootView = wrapHasViewPagerSwipeRefreshLayout;
        this.ovoRefreshLayout = wrapHasViewPagerSwipeRefreshLayout2;
        this.recyclerview = refreshRecyclerView;
        this.tabOvoSearch = imageView;
    }

    public static FragmentTabOvoBinding bind(View view) {
        // The cast assumes the passed view is the layout's root; any other root type throws
        // ClassCastException before the child lookups.
        WrapHasViewPagerSwipeRefreshLayout wrapHasViewPagerSwipeRefreshLayout = (WrapHasViewPagerSwipeRefreshLayout) view;
        // i always holds the id of the lookup just attempted, so the exception below names
        // whichever child was missing first, checking recyclerview before tab_ovo_search.
        int i = R.id.recyclerview;
        RefreshRecyclerView refreshRecyclerView = (RefreshRecyclerView) ViewBindings.findChildViewById(view, i);
        if (refreshRecyclerView != null) {
            i = R.id.tab_ovo_search;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                return new FragmentTabOvoBinding(wrapHasViewPagerSwipeRefreshLayout, wrapHasViewPagerSwipeRefreshLayout, refreshRecyclerView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentTabOvoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public WrapHasViewPagerSwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTabOvoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly; when z is true the view is added afterwards, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_tab_ovo, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
