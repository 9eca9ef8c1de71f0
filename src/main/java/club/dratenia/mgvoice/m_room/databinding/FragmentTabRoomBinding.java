/*
 * Binds the room tab layout: a ConstraintLayout root with an included tab layout, a float view, an
 * activity banner, a search image, a nested ConstraintLayout and a ViewPager2. inflate creates the
 * tree and optionally attaches it, then bind resolves the six ids in order. The include is bound
 * through its own binding class as soon as its root is found, while the other five are stored as
 * views. A missing id ends binding with a NullPointerException naming it.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.sign.SignFloatView;
import club.dratenia.mgvoice.m_room.tab.TabRoomActivityBanner;

import app.webview.WebViewUtils;

public final class FragmentTabRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included tab layout, stored instead of the include's root view.
   */
  @NonNull
  public final TextSizeTablayoutLayoutBinding iTabLayout;

  @NonNull
  public final SignFloatView signFloat;

  @NonNull
  public final TabRoomActivityBanner tabRoomActivityBanner;

  @NonNull
  public final ImageView tabRoomSearch;

  /**
   * Found by its own id under the root and distinct from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout tabRoomToolbar;

  @NonNull
  public final ViewPager2 tabRoomViewPager;

  private FragmentTabRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSizeTablayoutLayoutBinding iTabLayout, @NonNull SignFloatView signFloat,
      @NonNull TabRoomActivityBanner tabRoomActivityBanner, @NonNull ImageView tabRoomSearch,
      @NonNull ConstraintLayout tabRoomToolbar, @NonNull ViewPager2 tabRoomViewPager) {
    this.rootView = rootView;
    this.iTabLayout = iTabLayout;
    this.signFloat = signFloat;
    this.tabRoomActivityBanner = tabRoomActivityBanner;
    this.tabRoomSearch = tabRoomSearch;
    this.tabRoomToolbar = tabRoomToolbar;
    this.tabRoomViewPager = tabRoomViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ConstraintLayout root; the parent only
    // lends layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_tab_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTabRoomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.iTabLayout;
      // Only the include's root is found here; the nested bind on the next step resolves its
      // children.
      View iTabLayout = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (iTabLayout == null) {
        break missingId;
      }
      // Runs before the other lookups, so an exception from the nested bind leaves this method
      // before sign_float is checked and bypasses the missing-id message.
      TextSizeTablayoutLayoutBinding binditTabLayout = TextSizeTablayoutLayoutBinding.bind(iTabLayout);

      id = R.id.sign_float;
      SignFloatView signFloat = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (signFloat == null) {
        break missingId;
      }

      id = R.id.tab_room_activity_banner;
      TabRoomActivityBanner tabRoomActivityBanner = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabRoomActivityBanner == null) {
        break missingId;
      }

      id = R.id.tab_room_search;
      ImageView tabRoomSearch = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabRoomSearch == null) {
        break missingId;
      }

      id = R.id.tab_room_toolbar;
      ConstraintLayout tabRoomToolbar = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabRoomToolbar == null) {
        break missingId;
      }

      id = R.id.tab_room_view_pager;
      ViewPager2 tabRoomViewPager = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabRoomViewPager == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new FragmentTabRoomBinding((ConstraintLayout) rootView, binditTabLayout, signFloat,
          tabRoomActivityBanner, tabRoomSearch, tabRoomToolbar, tabRoomViewPager);
    }
    // id still holds the failed lookup, e.g. R.id.tab_room_search if the first three views were
    // found and the search image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
