/*
 * Binds the family_member_rank_fragment_layout views to final fields: a CoordinatorLayout root
 * with a collapsing toolbar, three top-rank views, a join area, user rank containers and a
 * refreshable list. One part is handled differently. bind finds the iFamilyMemberRankBottom child
 * as a plain view and hands it to FamilyMemberRankBottomLayoutBinding.bind, so that part's views
 * are reached through a nested binding rather than through fields here. Construction goes through
 * inflate, then bind, then the private constructor, and bind either returns a complete binding or
 * throws naming the first absent id, including ids inside the nested part.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.ShadowLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TopRankView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class FamilyMemberRankFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view: its getRoot returns the child found under
   * iFamilyMemberRankBottom, and its fields give the avatar, rank texts and tag list inside it.
   */
  @NonNull
  public final FamilyMemberRankBottomLayoutBinding iFamilyMemberRankBottom;

  @NonNull
  public final RelativeLayout itemTopRankContainer;

  /**
   * The three top-rank views are separate fields whose ids end in _1, _2 and _3; bind looks them
   * up in that order.
   */
  @NonNull
  public final TopRankView itemTopRankView1;

  @NonNull
  public final TopRankView itemTopRankView2;

  @NonNull
  public final TopRankView itemTopRankView3;

  @NonNull
  public final FrameLayout joinContainer;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final ShadowLayout rankFragmentUserRankContainerCreate;

  @NonNull
  public final RelativeLayout rankFragmentUserRankContainerId;

  @NonNull
  public final RefreshRecyclerView rvFamilyMemberRank;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FamilyMemberRankFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FamilyMemberRankBottomLayoutBinding iFamilyMemberRankBottom,
      @NonNull RelativeLayout itemTopRankContainer, @NonNull TopRankView itemTopRankView1,
      @NonNull TopRankView itemTopRankView2, @NonNull TopRankView itemTopRankView3,
      @NonNull FrameLayout joinContainer, @NonNull TextView joinTv,
      @NonNull ShadowLayout rankFragmentUserRankContainerCreate,
      @NonNull RelativeLayout rankFragmentUserRankContainerId,
      @NonNull RefreshRecyclerView rvFamilyMemberRank,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.iFamilyMemberRankBottom = iFamilyMemberRankBottom;
    this.itemTopRankContainer = itemTopRankContainer;
    this.itemTopRankView1 = itemTopRankView1;
    this.itemTopRankView2 = itemTopRankView2;
    this.itemTopRankView3 = itemTopRankView3;
    this.joinContainer = joinContainer;
    this.joinTv = joinTv;
    this.rankFragmentUserRankContainerCreate = rankFragmentUserRankContainerCreate;
    this.rankFragmentUserRankContainerId = rankFragmentUserRankContainerId;
    this.rvFamilyMemberRank = rvFamilyMemberRank;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberRankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberRankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.family_member_rank_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberRankFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the id of the first view not found for the
    // throw after the block.
    missingId: {
      id = R.id.iFamilyMemberRankBottom;
      // Found without a cast, because the nested bind checks its type by casting it to
      // RelativeLayout.
      View iFamilyMemberRankBottom = ViewBindings.findChildViewById(rootView, id);
      if (iFamilyMemberRankBottom == null) {
        break missingId;
      }
      // Runs before the outer lookups that follow it, so if both this part and a later outer view
      // are absent, the nested bind throws first and names an id from the bottom layout, not from
      // this one.
      FamilyMemberRankBottomLayoutBinding binding__iFamilyMemberRankBottom = FamilyMemberRankBottomLayoutBinding.bind(iFamilyMemberRankBottom);

      id = R.id.item_top_rank_container;
      RelativeLayout itemTopRankContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTopRankContainer == null) {
        break missingId;
      }

      id = R.id.item_top_rank_view_1;
      TopRankView itemTopRankView1 = (TopRankView) ViewBindings.findChildViewById(rootView, id);
      if (itemTopRankView1 == null) {
        break missingId;
      }

      id = R.id.item_top_rank_view_2;
      TopRankView itemTopRankView2 = (TopRankView) ViewBindings.findChildViewById(rootView, id);
      if (itemTopRankView2 == null) {
        break missingId;
      }

      id = R.id.item_top_rank_view_3;
      TopRankView itemTopRankView3 = (TopRankView) ViewBindings.findChildViewById(rootView, id);
      if (itemTopRankView3 == null) {
        break missingId;
      }

      id = R.id.join_container;
      FrameLayout joinContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (joinContainer == null) {
        break missingId;
      }

      id = R.id.join_tv;
      TextView joinTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.rank_fragment_user_rank_container_create;
      ShadowLayout rankFragmentUserRankContainerCreate = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankFragmentUserRankContainerCreate == null) {
        break missingId;
      }

      id = R.id.rank_fragment_user_rank_container_id;
      RelativeLayout rankFragmentUserRankContainerId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankFragmentUserRankContainerId == null) {
        break missingId;
      }

      id = R.id.rv_familyMemberRank;
      RefreshRecyclerView rvFamilyMemberRank = (RefreshRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyMemberRank == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All eleven child fields are set here; the root cast to CoordinatorLayout throws
      // ClassCastException for a root of any other class.
      return new FamilyMemberRankFragmentLayoutBinding((CoordinatorLayout) rootView,
          binding__iFamilyMemberRankBottom, itemTopRankContainer, itemTopRankView1, itemTopRankView2,
          itemTopRankView3, joinContainer, joinTv, rankFragmentUserRankContainerCreate,
          rankFragmentUserRankContainerId, rvFamilyMemberRank, toolbarLayout);
    }
    // getResourceName maps the failing id back to its name for the message; failures inside the
    // nested bind never reach here, because that bind throws its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
