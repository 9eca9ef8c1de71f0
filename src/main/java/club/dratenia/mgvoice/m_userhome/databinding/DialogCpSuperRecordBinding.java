package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.MaxHeightRecyclerView;

import app.webview.i_2;

/**
 * Holds the views of the dialog_cp_super_record layout. Instances come only from bind, which
 * rejects any missing view. Every public field is therefore non-null for the life of the binding.
 */
public final class DialogCpSuperRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final CommonAvatarView ivCpLeft;

  @NonNull
  public final View ivCpLeftBorder;

  @NonNull
  public final CommonAvatarView ivCpRight;

  @NonNull
  public final View ivCpRightBorder;

  @NonNull
  public final BaseImageView ivLevelIcon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final View totalBg;

  @NonNull
  public final DrawableButton tvCancel;

  @NonNull
  public final DrawableButton tvConfirm;

  @NonNull
  public final TextView tvCpLeftName;

  @NonNull
  public final TextView tvCpRightName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalRanking;

  @NonNull
  public final TextView tvVisitorCount;

  /**
   * Private, so the non-null guarantee rests on bind alone. Callers obtain instances through
   * inflate or bind.
   */
  private DialogCpSuperRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull CommonAvatarView ivCpLeft,
      @NonNull View ivCpLeftBorder, @NonNull CommonAvatarView ivCpRight,
      @NonNull View ivCpRightBorder, @NonNull BaseImageView ivLevelIcon, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull View totalBg, @NonNull DrawableButton tvCancel, @NonNull DrawableButton tvConfirm,
      @NonNull TextView tvCpLeftName, @NonNull TextView tvCpRightName, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalRanking, @NonNull TextView tvVisitorCount) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivCpLeft = ivCpLeft;
    this.ivCpLeftBorder = ivCpLeftBorder;
    this.ivCpRight = ivCpRight;
    this.ivCpRightBorder = ivCpRightBorder;
    this.ivLevelIcon = ivLevelIcon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.recyclerView = recyclerView;
    this.totalBg = totalBg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCpLeftName = tvCpLeftName;
    this.tvCpRightName = tvCpRightName;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalRanking = tvTotalRanking;
    this.tvVisitorCount = tvVisitorCount;
  }

  /**
   * Returns the view passed to bind, not any parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogCpSuperRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogCpSuperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from parent.
    // The add is left to the step below, so the root is added exactly once.
    View root = inflater.inflate(R.layout.dialog_cp_super_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one missing. rootView must
   * be a ConstraintLayout. That cast runs only after every lookup succeeds, so a root of another
   * type fails with ClassCastException, not a missing-ID error.
   */
  @NonNull
  public static DialogCpSuperRecordBinding bind(@NonNull View rootView) {
    // Set to the ID about to be looked up, so after a break it names the view that was absent.
    int id;
    // Every null lookup breaks out of this block. Falling out of it is the only path to the
    // exception below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) i_2.a(R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = (ImageView) i_2.a(R.id.iv_arrow_left, rootView);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) i_2.a(R.id.iv_arrow_right, rootView);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_cp_left;
      CommonAvatarView ivCpLeft = (CommonAvatarView) i_2.a(R.id.iv_cp_left, rootView);
      if (ivCpLeft == null) {
        break missingId;
      }

      id = R.id.iv_cp_left_border;
      View ivCpLeftBorder = i_2.a(R.id.iv_cp_left_border, rootView);
      if (ivCpLeftBorder == null) {
        break missingId;
      }

      id = R.id.iv_cp_right;
      CommonAvatarView ivCpRight = (CommonAvatarView) i_2.a(R.id.iv_cp_right, rootView);
      if (ivCpRight == null) {
        break missingId;
      }

      id = R.id.iv_cp_right_border;
      View ivCpRightBorder = i_2.a(R.id.iv_cp_right_border, rootView);
      if (ivCpRightBorder == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      BaseImageView ivLevelIcon = (BaseImageView) i_2.a(R.id.iv_level_icon, rootView);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) i_2.a(R.id.label1, rootView);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) i_2.a(R.id.label2, rootView);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = (TextView) i_2.a(R.id.label3, rootView);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) i_2.a(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_bg;
      View totalBg = i_2.a(R.id.total_bg, rootView);
      if (totalBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      DrawableButton tvCancel = (DrawableButton) i_2.a(R.id.tv_cancel, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      DrawableButton tvConfirm = (DrawableButton) i_2.a(R.id.tv_confirm, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cp_left_name;
      TextView tvCpLeftName = (TextView) i_2.a(R.id.tv_cp_left_name, rootView);
      if (tvCpLeftName == null) {
        break missingId;
      }

      id = R.id.tv_cp_right_name;
      TextView tvCpRightName = (TextView) i_2.a(R.id.tv_cp_right_name, rootView);
      if (tvCpRightName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) i_2.a(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = (TextView) i_2.a(R.id.tv_total_duration, rootView);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = (TextView) i_2.a(R.id.tv_total_label, rootView);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_ranking;
      TextView tvTotalRanking = (TextView) i_2.a(R.id.tv_total_ranking, rootView);
      if (tvTotalRanking == null) {
        break missingId;
      }

      id = R.id.tv_visitor_count;
      TextView tvVisitorCount = (TextView) i_2.a(R.id.tv_visitor_count, rootView);
      if (tvVisitorCount == null) {
        break missingId;
      }

      return new DialogCpSuperRecordBinding((ConstraintLayout) rootView, container, ivArrowLeft,
          ivArrowRight, ivCpLeft, ivCpLeftBorder, ivCpRight, ivCpRightBorder, ivLevelIcon, label1,
          label2, label3, recyclerView, totalBg, tvCancel, tvConfirm, tvCpLeftName, tvCpRightName,
          tvTitle, tvTotalDuration, tvTotalLabel, tvTotalRanking, tvVisitorCount);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the full resource name, e.g.
    // "Missing required view with ID: pkg:id/tv_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
