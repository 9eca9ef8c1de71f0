/*
 * Turns the layout_explode_crystal_ing resource into a typed holder of its ConstraintLayout root
 * and ten child views: a button, five BaseImageView backgrounds, a ProbabilityView and three text
 * views. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order and passes the results to the private constructor. If any lookup fails, bind stops at that
 * id and throws, so a caller gets either a fully populated binding or none at all.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.BaseTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.ProbabilityView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every instance comes from bind, which only constructs one after all ten lookups succeed, so each
 * public field refers to a live view for the binding's whole lifetime.
 */
public final class LayoutExplodeCrystalIngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendGif;

  @NonNull
  public final BaseImageView ivAwardCenterBtmBg;

  @NonNull
  public final BaseImageView ivAwardCenterTopBg;

  @NonNull
  public final BaseImageView ivAwardLeftBigBg;

  @NonNull
  public final BaseImageView ivAwardRightBtmBg;

  @NonNull
  public final BaseImageView ivAwardRightTopBg;

  @NonNull
  public final ProbabilityView pvCurrent;

  @NonNull
  public final BaseTextView tvAward;

  @NonNull
  public final BaseTextView tvCurrentProgress;

  @NonNull
  public final TextView tvOpenLastDesc;

  private LayoutExplodeCrystalIngBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendGif, @NonNull BaseImageView ivAwardCenterBtmBg,
      @NonNull BaseImageView ivAwardCenterTopBg, @NonNull BaseImageView ivAwardLeftBigBg,
      @NonNull BaseImageView ivAwardRightBtmBg, @NonNull BaseImageView ivAwardRightTopBg,
      @NonNull ProbabilityView pvCurrent, @NonNull BaseTextView tvAward,
      @NonNull BaseTextView tvCurrentProgress, @NonNull TextView tvOpenLastDesc) {
    this.rootView = rootView;
    this.btnSendGif = btnSendGif;
    this.ivAwardCenterBtmBg = ivAwardCenterBtmBg;
    this.ivAwardCenterTopBg = ivAwardCenterTopBg;
    this.ivAwardLeftBigBg = ivAwardLeftBigBg;
    this.ivAwardRightBtmBg = ivAwardRightBtmBg;
    this.ivAwardRightTopBg = ivAwardRightTopBg;
    this.pvCurrent = pvCurrent;
    this.tvAward = tvAward;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvOpenLastDesc = tvOpenLastDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplodeCrystalIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExplodeCrystalIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, which keeps the inflated layout root, not parent, as the value handed
    // to bind.
    View root = inflater.inflate(R.layout.layout_explode_crystal_ing, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExplodeCrystalIngBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can name exactly
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_send_gif;
      // Each lookup searches the descendants of rootView; the cast throws ClassCastException if a
      // view with this id exists but is not a Button.
      Button btnSendGif = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_send_gif);
      if (btnSendGif == null) {
        break missingId;
      }

      id = R.id.iv_award_center_btm_bg;
      BaseImageView ivAwardCenterBtmBg = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_award_center_btm_bg);
      if (ivAwardCenterBtmBg == null) {
        break missingId;
      }

      id = R.id.iv_award_center_top_bg;
      BaseImageView ivAwardCenterTopBg = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_award_center_top_bg);
      if (ivAwardCenterTopBg == null) {
        break missingId;
      }

      id = R.id.iv_award_left_big_bg;
      BaseImageView ivAwardLeftBigBg = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_award_left_big_bg);
      if (ivAwardLeftBigBg == null) {
        break missingId;
      }

      id = R.id.iv_award_right_btm_bg;
      BaseImageView ivAwardRightBtmBg = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_award_right_btm_bg);
      if (ivAwardRightBtmBg == null) {
        break missingId;
      }

      id = R.id.iv_award_right_top_bg;
      BaseImageView ivAwardRightTopBg = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_award_right_top_bg);
      if (ivAwardRightTopBg == null) {
        break missingId;
      }

      id = R.id.pv_current;
      ProbabilityView pvCurrent = (ProbabilityView) ViewBindings.findChildViewById(rootView, R.id.pv_current);
      if (pvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_award;
      BaseTextView tvAward = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_award);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      BaseTextView tvCurrentProgress = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_current_progress);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_open_last_desc;
      TextView tvOpenLastDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_open_last_desc);
      if (tvOpenLastDesc == null) {
        break missingId;
      }

      // Reached only when all ten views were found; rootView itself must be a ConstraintLayout or
      // this cast fails.
      return new LayoutExplodeCrystalIngBinding((ConstraintLayout) rootView, btnSendGif,
          ivAwardCenterBtmBg, ivAwardCenterTopBg, ivAwardLeftBigBg, ivAwardRightBtmBg,
          ivAwardRightTopBg, pvCurrent, tvAward, tvCurrentProgress, tvOpenLastDesc);
    }
    // The resource name comes back in package:type/entry form, so if every earlier lookup passed
    // and the ProbabilityView is absent, the message ends in id/pv_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
