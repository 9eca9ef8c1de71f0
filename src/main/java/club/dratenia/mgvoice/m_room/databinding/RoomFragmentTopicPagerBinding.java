/*
 * Binds the room_fragment_topic_pager layout: inflate builds it and defers to bind, which finds
 * the loading layout, tab strip and ViewPager2 by id and returns them with the ConstraintLayout
 * root. Nothing here links the TabLayout to the ViewPager2 or configures the LoadingLayout; the
 * class only holds references.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;

import app.webview.WebViewUtils;

public final class RoomFragmentTopicPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  private RoomFragmentTopicPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayout loadingLayout, @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentTopicPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentTopicPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_fragment_topic_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentTopicPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked in the order loading_layout, tab, view_pager; the first absent one stops the
      // search, so with tab and view_pager both missing the message names tab.
      id = R.id.loading_layout;
      LoadingLayout loadingLayout = (LoadingLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = (TabLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all three children exist.
      return new RoomFragmentTopicPagerBinding((ConstraintLayout) rootView, loadingLayout, tab,
          viewPager);
    }
    // When control lands here, id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
