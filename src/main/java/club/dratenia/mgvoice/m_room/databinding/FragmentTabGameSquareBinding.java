/*
 * Binds the game square tab layout, whose FrameLayout root holds a TabLayout, a refresh layout, a
 * ViewPager2 and an explore header widget. inflate creates the view tree from the layout resource,
 * adds it to a parent only when asked, and passes the root to bind. bind resolves the four views
 * in a fixed order, stopping at the first absent one with a NullPointerException that names it.
 * Otherwise it builds an immutable holder whose fields are all non-null.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.lib_ui.list_widget.WrapNestPtrRefreshLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.explore.ExploreTopWidget;

import com.google.android.material.tabs.TabLayout;

import app.webview.WebViewUtils;

public final class FragmentTabGameSquareBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to FrameLayout; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout commonTablayoutSizeId;

  @NonNull
  public final WrapNestPtrRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 tabExploreViewPager;

  @NonNull
  public final ExploreTopWidget topView;

  private FragmentTabGameSquareBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout commonTablayoutSizeId,
      @NonNull WrapNestPtrRefreshLayout refreshLayout,
      @NonNull ViewPager2 tabExploreViewPager,
      @NonNull ExploreTopWidget topView) {
    this.rootView = rootView;
    this.commonTablayoutSizeId = commonTablayoutSizeId;
    this.refreshLayout = refreshLayout;
    this.tabExploreViewPager = tabExploreViewPager;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabGameSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabGameSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tab_game_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTabGameSquareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Each step sets id before its lookup, so on a break the error path knows which view failed;
    // e.g. if refresh_layout is missing, the tab layout was already found and id equals
    // R.id.refresh_layout.
    missingId: {
      id = R.id.common_tablayout_size_id;
      TabLayout commonTablayoutSizeId = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (commonTablayoutSizeId == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The lookup result is assigned straight to the declared type, so the view behind this id
      // must be a WrapNestPtrRefreshLayout; the same holds for each typed field.
      WrapNestPtrRefreshLayout refreshLayout = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_explore_view_pager;
      ViewPager2 tabExploreViewPager = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabExploreViewPager == null) {
        break missingId;
      }

      id = R.id.top_view;
      ExploreTopWidget topView = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (topView == null) {
        break missingId;
      }

      return new FragmentTabGameSquareBinding((FrameLayout) rootView, commonTablayoutSizeId,
          refreshLayout, tabExploreViewPager, topView);
    }
    // Only reached on a break; getResourceName expands id, e.g. R.id.refresh_layout, into a full
    // name ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
