/*
 * Binds the recommended room tab layout: a CoordinatorLayout root with an app bar, a banner,
 * several recommendation widgets, a style toggle image and two lists. inflate builds the view tree
 * from the layout resource, adds it to a parent only when attachToParent is true, and passes the
 * root to bind. bind resolves all ten children in a fixed order and returns a holder only if every
 * one is found; the first absent id ends binding with a NullPointerException carrying its resource
 * name. All fields are final and set once, so the binding maps ids to views for as long as it is
 * held.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseBanner;
import club.dratenia.mgvoice.m_room.gfitpack.CornerListLayout;
import club.dratenia.mgvoice.m_room.widget.HotCountryView;
import club.dratenia.mgvoice.m_room.widget.InterestedUsersView;
import club.dratenia.mgvoice.m_room.widget.RecomThreeItemView;

import com.google.android.material.appbar.AppBarLayout;

import app.webview.WebViewUtils;

public final class FragmentTabRecommendRoomBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to CoordinatorLayout and handed back by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CornerListLayout cornerLayout;

  @NonNull
  public final HotCountryView hotCountryView;

  @NonNull
  public final InterestedUsersView iUsersView;

  @NonNull
  public final ImageView ivChangeStyle;

  @NonNull
  public final RecomThreeItemView recommend3Item;

  /**
   * Typed as RefreshRecyclerView while the game square binding reads the same refresh_layout id as
   * a WrapNestPtrRefreshLayout; each lookup is given its own binding's root, so the two types need
   * not match.
   */
  @NonNull
  public final RefreshRecyclerView refreshLayout;

  @NonNull
  public final RecyclerView rvOfficialRooms;

  @NonNull
  public final BaseBanner tabRecommendBannerView;

  @NonNull
  public final LinearLayout tabRecommendViewContainer;

  private FragmentTabRecommendRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CornerListLayout cornerLayout,
      @NonNull HotCountryView hotCountryView, @NonNull InterestedUsersView iUsersView,
      @NonNull ImageView ivChangeStyle, @NonNull RecomThreeItemView recommend3Item,
      @NonNull RefreshRecyclerView refreshLayout, @NonNull RecyclerView rvOfficialRooms,
      @NonNull BaseBanner tabRecommendBannerView, @NonNull LinearLayout tabRecommendViewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cornerLayout = cornerLayout;
    this.hotCountryView = hotCountryView;
    this.iUsersView = iUsersView;
    this.ivChangeStyle = ivChangeStyle;
    this.recommend3Item = recommend3Item;
    this.refreshLayout = refreshLayout;
    this.rvOfficialRooms = rvOfficialRooms;
    this.tabRecommendBannerView = tabRecommendBannerView;
    this.tabRecommendViewContainer = tabRecommendViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so inflate returns this layout's root; the parent, when present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tab_recommend_room, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRecommendRoomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Earlier successes are dropped on failure: if rv_officialRooms is missing, seven views were
    // already found and discarded, and only rv_officialRooms is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.corner_layout;
      CornerListLayout cornerLayout = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (cornerLayout == null) {
        break missingId;
      }

      id = R.id.hot_country_view;
      HotCountryView hotCountryView = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (hotCountryView == null) {
        break missingId;
      }

      id = R.id.i_usersView;
      InterestedUsersView iUsersView = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (iUsersView == null) {
        break missingId;
      }

      id = R.id.iv_changeStyle;
      ImageView ivChangeStyle = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivChangeStyle == null) {
        break missingId;
      }

      id = R.id.recommend3Item;
      RecomThreeItemView recommend3Item = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (recommend3Item == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshRecyclerView refreshLayout = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_officialRooms;
      RecyclerView rvOfficialRooms = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvOfficialRooms == null) {
        break missingId;
      }

      id = R.id.tab_recommend_banner_view;
      BaseBanner tabRecommendBannerView = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabRecommendBannerView == null) {
        break missingId;
      }

      id = R.id.tab_recommend_view_container;
      LinearLayout tabRecommendViewContainer = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tabRecommendViewContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every field of the new binding is
      // set.
      return new FragmentTabRecommendRoomBinding((CoordinatorLayout) rootView, appBarLayout,
          cornerLayout, hotCountryView, iUsersView, ivChangeStyle, recommend3Item, refreshLayout,
          rvOfficialRooms, tabRecommendBannerView, tabRecommendViewContainer);
    }
    // getResourceName turns the id left by the failed step into a full resource name, e.g. one
    // ending in id/rv_officialRooms for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
