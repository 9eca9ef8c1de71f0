/*
 * Binds the views of the dialog_cp_super_record layout to typed final fields, so callers reach
 * each view without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up all 22 child views by id and checks each for null before it runs the private constructor. A
 * missing view stops the lookups and raises a NullPointerException naming that id, so a binding
 * that is returned holds every view.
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
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot. The constructor is
 * private, so instances come only from bind, directly or through inflate.
 */
public final class DialogCpSuperRecordBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is kept private and exposed only through getRoot, while
   * the child views are public fields.
   */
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
   * Only stores references and does no lookups or checks, so the non-null promise on each field
   * rests on bind having checked every argument first.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params
   * generated from a parent. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static DialogCpSuperRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpSuperRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root. With true it would return the parent instead, which
    // bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.dialog_cp_super_record, parent, false);
    // Attachment is done by hand afterwards. A true flag with a null parent throws a
    // NullPointerException on the next line, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCpSuperRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so when a lookup fails its value names the
    // missing view in the exception.
    int id;
    // Each break leaves this labeled block, skips the return and lands on the throw below.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id. A found view of a different class than the declared one makes the cast throw
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow_left);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow_right);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_cp_left;
      CommonAvatarView ivCpLeft = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.iv_cp_left);
      if (ivCpLeft == null) {
        break missingId;
      }

      id = R.id.iv_cp_left_border;
      // The border views are bound as plain View, so no cast is needed and any view class in the
      // layout matches.
      View ivCpLeftBorder = ViewBindings.findChildViewById(rootView, R.id.iv_cp_left_border);
      if (ivCpLeftBorder == null) {
        break missingId;
      }

      id = R.id.iv_cp_right;
      CommonAvatarView ivCpRight = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.iv_cp_right);
      if (ivCpRight == null) {
        break missingId;
      }

      id = R.id.iv_cp_right_border;
      View ivCpRightBorder = ViewBindings.findChildViewById(rootView, R.id.iv_cp_right_border);
      if (ivCpRightBorder == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      BaseImageView ivLevelIcon = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_icon);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label1);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label2);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label3);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_bg;
      View totalBg = ViewBindings.findChildViewById(rootView, R.id.total_bg);
      if (totalBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      DrawableButton tvCancel = (DrawableButton) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      DrawableButton tvConfirm = (DrawableButton) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cp_left_name;
      TextView tvCpLeftName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_left_name);
      if (tvCpLeftName == null) {
        break missingId;
      }

      id = R.id.tv_cp_right_name;
      TextView tvCpRightName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_right_name);
      if (tvCpRightName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_duration);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_label);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_ranking;
      TextView tvTotalRanking = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_ranking);
      if (tvTotalRanking == null) {
        break missingId;
      }

      id = R.id.tv_visitor_count;
      TextView tvVisitorCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_visitor_count);
      if (tvVisitorCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so calling bind on a root of another
      // class throws ClassCastException here, after all lookups have passed.
      return new DialogCpSuperRecordBinding((ConstraintLayout) rootView, container, ivArrowLeft,
          ivArrowRight, ivCpLeft, ivCpLeftBorder, ivCpRight, ivCpRightBorder, ivLevelIcon, label1,
          label2, label3, recyclerView, totalBg, tvCancel, tvConfirm, tvCpLeftName, tvCpRightName,
          tvTitle, tvTotalDuration, tvTotalLabel, tvTotalRanking, tvVisitorCount);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if tv_cancel
    // is absent, the block exits there with id still set to R.id.tv_cancel, tv_confirm and later
    // views are never searched, and the message ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the block exits at the first
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
