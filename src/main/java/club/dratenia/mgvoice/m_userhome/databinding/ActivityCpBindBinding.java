/*
 * Holds typed references to the views of the activity_cp_bind layout: two avatars and their
 * placeholders, arrows, tips, an equity list, a CircleRecyclerView of gifts and several text
 * labels. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * every view by id through WebViewUtils.findViewByIdRecursive and builds the object only if all of
 * them are found. A missing view stops the lookup at that id and raises a NullPointerException
 * naming it. Callers therefore get either a complete binding or an exception, never an instance
 * with a null field.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.m_userhome.cp.widgets.CircleRecyclerView;

public final class ActivityCpBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAvatarPlaceCp;

  @NonNull
  public final ImageView icAvatarPlaceMine;

  /**
   * bind casts ic_cp_avatar to CommonAvatarView, so the layout must declare that type; the same
   * holds for ic_mine_avatar.
   */
  @NonNull
  public final CommonAvatarView icCpAvatar;

  @NonNull
  public final ImageView icEquity;

  @NonNull
  public final CommonAvatarView icMineAvatar;

  @NonNull
  public final ImageView icQuestion;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivAvatarBase;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView recyclerViewEquity;

  /**
   * The layout must declare recycler_view_gift as a CircleRecyclerView, or the cast in bind throws
   * ClassCastException. recyclerViewEquity, by contrast, accepts any RecyclerView.
   */
  @NonNull
  public final CircleRecyclerView recyclerViewGift;

  @NonNull
  public final TextView tvCurrentKeepsakesName;

  @NonNull
  public final TextView tvCurrentKeepsakesPrice;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvRetain;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCpBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icAvatarPlaceCp, @NonNull ImageView icAvatarPlaceMine,
      @NonNull CommonAvatarView icCpAvatar, @NonNull ImageView icEquity,
      @NonNull CommonAvatarView icMineAvatar, @NonNull ImageView icQuestion,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivAvatarBase, @NonNull ImageView ivBack, @NonNull ImageView ivTips,
      @NonNull RecyclerView recyclerViewEquity, @NonNull CircleRecyclerView recyclerViewGift,
      @NonNull TextView tvCurrentKeepsakesName, @NonNull TextView tvCurrentKeepsakesPrice,
      @NonNull TextView tvInvite, @NonNull TextView tvRetain, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.icAvatarPlaceCp = icAvatarPlaceCp;
    this.icAvatarPlaceMine = icAvatarPlaceMine;
    this.icCpAvatar = icCpAvatar;
    this.icEquity = icEquity;
    this.icMineAvatar = icMineAvatar;
    this.icQuestion = icQuestion;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatarBase = ivAvatarBase;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.recyclerViewEquity = recyclerViewEquity;
    this.recyclerViewGift = recyclerViewGift;
    this.tvCurrentKeepsakesName = tvCurrentKeepsakesName;
    this.tvCurrentKeepsakesPrice = tvCurrentKeepsakesPrice;
    this.tvInvite = tvInvite;
    this.tvRetain = tvRetain;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent-generated layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching is done separately by addView. The parent is
    // still used to build the root's layout params. When attachToParent is true the parent must be
    // non-null, because parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_cp_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpBindBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.ic_avatar_place_cp;
      // Lookups run in this fixed order and stop at the first null. If several views are missing,
      // only the first one in this order is reported.
      ImageView icAvatarPlaceCp = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icAvatarPlaceCp == null) {
        break missingId;
      }

      id = R.id.ic_avatar_place_mine;
      ImageView icAvatarPlaceMine = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icAvatarPlaceMine == null) {
        break missingId;
      }

      id = R.id.ic_cp_avatar;
      CommonAvatarView icCpAvatar = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icCpAvatar == null) {
        break missingId;
      }

      id = R.id.ic_equity;
      ImageView icEquity = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icEquity == null) {
        break missingId;
      }

      id = R.id.ic_mine_avatar;
      CommonAvatarView icMineAvatar = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icMineAvatar == null) {
        break missingId;
      }

      id = R.id.ic_question;
      ImageView icQuestion = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icQuestion == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_base;
      ImageView ivAvatarBase = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivAvatarBase == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.recycler_view_equity;
      // Cast to plain RecyclerView, so any RecyclerView subclass under this id passes.
      RecyclerView recyclerViewEquity = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (recyclerViewEquity == null) {
        break missingId;
      }

      id = R.id.recycler_view_gift;
      CircleRecyclerView recyclerViewGift = (CircleRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (recyclerViewGift == null) {
        break missingId;
      }

      id = R.id.tv_current_keepsakes_name;
      TextView tvCurrentKeepsakesName = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCurrentKeepsakesName == null) {
        break missingId;
      }

      id = R.id.tv_current_keepsakes_price;
      TextView tvCurrentKeepsakesPrice = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCurrentKeepsakesPrice == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_retain;
      TextView tvRetain = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRetain == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityCpBindBinding((ConstraintLayout) rootView, icAvatarPlaceCp,
          icAvatarPlaceMine, icCpAvatar, icEquity, icMineAvatar, icQuestion, ivArrowLeft,
          ivArrowRight, ivAvatarBase, ivBack, ivTips, recyclerViewEquity, recyclerViewGift,
          tvCurrentKeepsakesName, tvCurrentKeepsakesPrice, tvInvite, tvRetain, tvTips);
    }
    // getResourceName gives the full package:type/name form. For example, if iv_back is missing,
    // every check passes through iv_avatar_base, id is set to R.id.iv_back, the break fires and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
