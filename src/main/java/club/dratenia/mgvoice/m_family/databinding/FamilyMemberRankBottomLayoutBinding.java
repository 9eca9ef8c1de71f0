/*
 * Binds the family_member_rank_bottom_layout views to final fields: a RelativeLayout root holding
 * an avatar, four text views and a tag list. inflate builds the tree and passes its root to bind.
 * bind looks up each required child, casts it and constructs the binding, or throws naming the
 * first absent id. FamilyMemberRankFragmentLayoutBinding also calls this bind on one of its own
 * child views, so bind must work on any view whose subtree matches this layout, not only on a tree
 * inflated here.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FamilyMemberRankBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarBoxView rankAvatarId;

  @NonNull
  public final TextView rankCoinId;

  @NonNull
  public final TextView rankDescId;

  @NonNull
  public final TextView rankNameId;

  @NonNull
  public final TextView rankRankId;

  /**
   * Holds the same object as rootView, exposed as a public named field while rootView is reachable
   * only through getRoot.
   */
  @NonNull
  public final RelativeLayout rankRootId;

  @NonNull
  public final TagViewRecyclerView tagViewRecycler;

  private FamilyMemberRankBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarBoxView rankAvatarId, @NonNull TextView rankCoinId,
      @NonNull TextView rankDescId, @NonNull TextView rankNameId, @NonNull TextView rankRankId,
      @NonNull RelativeLayout rankRootId, @NonNull TagViewRecyclerView tagViewRecycler) {
    this.rootView = rootView;
    this.rankAvatarId = rankAvatarId;
    this.rankCoinId = rankCoinId;
    this.rankDescId = rankDescId;
    this.rankNameId = rankNameId;
    this.rankRankId = rankRankId;
    this.rankRootId = rankRootId;
    this.tagViewRecycler = tagViewRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberRankBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberRankBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root, which bind needs;
    // the parent, if any, still supplies layout parameters and then receives the view through
    // addView.
    View root = inflater.inflate(R.layout.family_member_rank_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberRankBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id for the message built
    // after the block.
    missingId: {
      id = R.id.rank_avatar_id;
      AvatarBoxView rankAvatarId = (AvatarBoxView) ViewBindings.findChildViewById(rootView, id);
      if (rankAvatarId == null) {
        break missingId;
      }

      id = R.id.rank_coin_id;
      TextView rankCoinId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankCoinId == null) {
        break missingId;
      }

      id = R.id.rank_desc_id;
      TextView rankDescId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankDescId == null) {
        break missingId;
      }

      id = R.id.rank_name_id;
      TextView rankNameId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankNameId == null) {
        break missingId;
      }

      id = R.id.rank_rank_id;
      TextView rankRankId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankRankId == null) {
        break missingId;
      }

      // The root view itself is the rank_root_id layout.
      RelativeLayout rankRootId = (RelativeLayout) rootView;

      id = R.id.tag_view_recycler;
      TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagViewRecycler == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout both for rankRootId and here, so a root of any other
      // class throws ClassCastException before a binding is built.
      return new FamilyMemberRankBottomLayoutBinding((RelativeLayout) rootView, rankAvatarId,
          rankCoinId, rankDescId, rankNameId, rankRankId, rankRootId, tagViewRecycler);
    }
    // Reports the first absent view in lookup order by resource name; when this bind runs from the
    // fragment layout binding, this exception passes out of that outer bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
