/*
 * Binds the fragment_medal_ranking_list layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child view by id and
 * passes them all to the private constructor. Most fields come in three parallel groups, one each
 * for top1, top2 and top3, plus a duration row and the ranking list. A binding exists only whole:
 * if any lookup fails, bind throws, so every field of a returned binding is non-null.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import app.webview.WebViewUtils;

/**
 * Holds one final reference per required view, all set once in the constructor, so a binding keeps
 * pointing at the view tree it was bound from.
 */
public final class FragmentMedalRankingListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarBoxView avatarTop1;

  @NonNull
  public final AvatarBoxView avatarTop2;

  @NonNull
  public final AvatarBoxView avatarTop3;

  @NonNull
  public final ConstraintLayout clTop1;

  @NonNull
  public final ConstraintLayout clTop2;

  @NonNull
  public final ConstraintLayout clTop3;

  @NonNull
  public final BaseImageView ivTop1Noble;

  @NonNull
  public final BaseImageView ivTop2Noble;

  @NonNull
  public final BaseImageView ivTop3Noble;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llTop1Name;

  @NonNull
  public final LinearLayoutCompat llTop1Score;

  @NonNull
  public final LinearLayoutCompat llTop2Name;

  @NonNull
  public final LinearLayoutCompat llTop2Score;

  @NonNull
  public final LinearLayoutCompat llTop3Name;

  @NonNull
  public final LinearLayoutCompat llTop3Score;

  @NonNull
  public final RefreshRecyclerView rvRankingList;

  @NonNull
  public final TagViewRecyclerView trTop1;

  @NonNull
  public final TagViewRecyclerView trTop2;

  @NonNull
  public final TagViewRecyclerView trTop3;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTop1Name;

  @NonNull
  public final TextView tvTop1Score;

  @NonNull
  public final TextView tvTop2Name;

  @NonNull
  public final TextView tvTop2Score;

  @NonNull
  public final TextView tvTop3Name;

  @NonNull
  public final TextView tvTop3Score;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all 27
   * lookups returned a view.
   */
  private FragmentMedalRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarBoxView avatarTop1, @NonNull AvatarBoxView avatarTop2,
      @NonNull AvatarBoxView avatarTop3, @NonNull ConstraintLayout clTop1,
      @NonNull ConstraintLayout clTop2, @NonNull ConstraintLayout clTop3,
      @NonNull BaseImageView ivTop1Noble, @NonNull BaseImageView ivTop2Noble,
      @NonNull BaseImageView ivTop3Noble, @NonNull LinearLayoutCompat llDuration,
      @NonNull LinearLayoutCompat llTop1Name, @NonNull LinearLayoutCompat llTop1Score,
      @NonNull LinearLayoutCompat llTop2Name, @NonNull LinearLayoutCompat llTop2Score,
      @NonNull LinearLayoutCompat llTop3Name, @NonNull LinearLayoutCompat llTop3Score,
      @NonNull RefreshRecyclerView rvRankingList, @NonNull TagViewRecyclerView trTop1,
      @NonNull TagViewRecyclerView trTop2, @NonNull TagViewRecyclerView trTop3,
      @NonNull TextView tvDuration, @NonNull TextView tvTop1Name, @NonNull TextView tvTop1Score,
      @NonNull TextView tvTop2Name, @NonNull TextView tvTop2Score, @NonNull TextView tvTop3Name,
      @NonNull TextView tvTop3Score) {
    this.rootView = rootView;
    this.avatarTop1 = avatarTop1;
    this.avatarTop2 = avatarTop2;
    this.avatarTop3 = avatarTop3;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.clTop3 = clTop3;
    this.ivTop1Noble = ivTop1Noble;
    this.ivTop2Noble = ivTop2Noble;
    this.ivTop3Noble = ivTop3Noble;
    this.llDuration = llDuration;
    this.llTop1Name = llTop1Name;
    this.llTop1Score = llTop1Score;
    this.llTop2Name = llTop2Name;
    this.llTop2Score = llTop2Score;
    this.llTop3Name = llTop3Name;
    this.llTop3Score = llTop3Score;
    this.rvRankingList = rvRankingList;
    this.trTop1 = trTop1;
    this.trTop2 = trTop2;
    this.trTop3 = trTop3;
    this.tvDuration = tvDuration;
    this.tvTop1Name = tvTop1Name;
    this.tvTop1Score = tvTop1Score;
    this.tvTop2Name = tvTop2Name;
    this.tvTop2Score = tvTop2Score;
    this.tvTop3Name = tvTop3Name;
    this.tvTop3Score = tvTop3Score;
  }

  /**
   * Returns the outermost view of the layout, the one a caller adds to a container or returns from
   * a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so layout_* attributes
   * on the layout's root are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentMedalRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still passed to the inflater so the root gets layout params generated by that
   * parent; when attachToParent is true the caller must also pass a non-null parent.
   */
  @NonNull
  public static FragmentMedalRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medal_ranking_list, parent, false);
    // The view is added here rather than by the inflater because inflating with attach set to true
    // would return the parent, not the layout root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout. The ids are checked in a
   * fixed order and the first failure ends the search, so if both avatar_top2 and tv_top3Score are
   * absent, only avatar_top2 is reported.
   */
  @NonNull
  public static FragmentMedalRankingListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves this block early and skips the return, landing on the throw below with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.avatar_top1;
      // A null result counts as the view being absent. A view that has the id but is of another
      // type gets past the null check and fails at this cast with ClassCastException instead.
      AvatarBoxView avatarTop1 = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (avatarTop1 == null) {
        break missingId;
      }

      id = R.id.avatar_top2;
      AvatarBoxView avatarTop2 = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (avatarTop2 == null) {
        break missingId;
      }

      id = R.id.avatar_top3;
      AvatarBoxView avatarTop3 = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (avatarTop3 == null) {
        break missingId;
      }

      id = R.id.cl_top1;
      ConstraintLayout clTop1 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.cl_top2;
      ConstraintLayout clTop2 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clTop2 == null) {
        break missingId;
      }

      id = R.id.cl_top3;
      ConstraintLayout clTop3 = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clTop3 == null) {
        break missingId;
      }

      id = R.id.iv_top1Noble;
      BaseImageView ivTop1Noble = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTop1Noble == null) {
        break missingId;
      }

      id = R.id.iv_top2Noble;
      BaseImageView ivTop2Noble = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTop2Noble == null) {
        break missingId;
      }

      id = R.id.iv_top3Noble;
      BaseImageView ivTop3Noble = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTop3Noble == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_top1Name;
      LinearLayoutCompat llTop1Name = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llTop1Name == null) {
        break missingId;
      }

      id = R.id.ll_top1Score;
      LinearLayoutCompat llTop1Score = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llTop1Score == null) {
        break missingId;
      }

      id = R.id.ll_top2Name;
      LinearLayoutCompat llTop2Name = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llTop2Name == null) {
        break missingId;
      }

      id = R.id.ll_top2Score;
      LinearLayoutCompat llTop2Score = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llTop2Score == null) {
        break missingId;
      }

      id = R.id.ll_top3Name;
      LinearLayoutCompat llTop3Name = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llTop3Name == null) {
        break missingId;
      }

      id = R.id.ll_top3Score;
      LinearLayoutCompat llTop3Score = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llTop3Score == null) {
        break missingId;
      }

      id = R.id.rv_rankingList;
      RefreshRecyclerView rvRankingList = (RefreshRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvRankingList == null) {
        break missingId;
      }

      id = R.id.tr_top1;
      TagViewRecyclerView trTop1 = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (trTop1 == null) {
        break missingId;
      }

      id = R.id.tr_top2;
      TagViewRecyclerView trTop2 = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (trTop2 == null) {
        break missingId;
      }

      id = R.id.tr_top3;
      TagViewRecyclerView trTop3 = (TagViewRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (trTop3 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_top1Name;
      TextView tvTop1Name = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTop1Name == null) {
        break missingId;
      }

      id = R.id.tv_top1Score;
      TextView tvTop1Score = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTop1Score == null) {
        break missingId;
      }

      id = R.id.tv_top2Name;
      TextView tvTop2Name = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTop2Name == null) {
        break missingId;
      }

      id = R.id.tv_top2Score;
      TextView tvTop2Score = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTop2Score == null) {
        break missingId;
      }

      id = R.id.tv_top3Name;
      TextView tvTop3Name = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTop3Name == null) {
        break missingId;
      }

      id = R.id.tv_top3Score;
      TextView tvTop3Score = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTop3Score == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMedalRankingListBinding((ConstraintLayout) rootView, avatarTop1,
          avatarTop2, avatarTop3, clTop1, clTop2, clTop3, ivTop1Noble, ivTop2Noble, ivTop3Noble,
          llDuration, llTop1Name, llTop1Score, llTop2Name, llTop2Score, llTop3Name, llTop3Score,
          rvRankingList, trTop1, trTop2, trTop3, tvDuration, tvTop1Name, tvTop1Score, tvTop2Name,
          tvTop2Score, tvTop3Name, tvTop3Score);
    }
    // getResourceName turns the numeric id into a "package:id/entry" string, so a missing tr_top2
    // yields a message ending in "id/tr_top2".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the caller learns which required view the inflated layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
