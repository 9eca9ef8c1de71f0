/*
 * Binds the views of the dialog_medal_details layout to typed final fields. It follows the same
 * path as the other bindings: inflate inflates without attaching, attaches by hand if asked, then
 * hands the root to bind. bind checks 22 child views by id in a fixed order and takes a 23rd view,
 * clRoot, straight from the root itself. The first missing view aborts the lookups with a
 * NullPointerException naming its id, so a returned binding always holds every view.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.UserBadgesView;
import club.dratenia.mgvoice.m_userhome.badge.MedalLevelView;

import androidx.viewbinding.ViewBindings;

/**
 * Each view is a required field. All five numbered MedalLevelView fields and levelViewSingle must
 * exist in the layout for bind to succeed.
 */
public final class DialogMedalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * bind fills this field from rootView itself, so clRoot and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivActivityGoArrow;

  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ImageView ivDivider3;

  @NonNull
  public final ImageView ivDivider4;

  @NonNull
  public final UserBadgesView ivMedal;

  @NonNull
  public final BaseImageView ivMedalLevel;

  @NonNull
  public final MedalLevelView levelView1;

  @NonNull
  public final MedalLevelView levelView2;

  @NonNull
  public final MedalLevelView levelView3;

  @NonNull
  public final MedalLevelView levelView4;

  @NonNull
  public final MedalLevelView levelView5;

  @NonNull
  public final MedalLevelView levelViewSingle;

  @NonNull
  public final LinearLayoutCompat llMedalLevel;

  @NonNull
  public final LinearLayout llViewEvent;

  @NonNull
  public final ProgressBar pbMedal;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndExp;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvStartExp;

  /**
   * Only stores references. The non-null promise on each field depends on bind having checked each
   * one before calling this.
   */
  private DialogMedalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivActivityGoArrow, @NonNull ImageView ivDivider1,
      @NonNull ImageView ivDivider2, @NonNull ImageView ivDivider3, @NonNull ImageView ivDivider4,
      @NonNull UserBadgesView ivMedal, @NonNull BaseImageView ivMedalLevel,
      @NonNull MedalLevelView levelView1, @NonNull MedalLevelView levelView2,
      @NonNull MedalLevelView levelView3, @NonNull MedalLevelView levelView4,
      @NonNull MedalLevelView levelView5, @NonNull MedalLevelView levelViewSingle,
      @NonNull LinearLayoutCompat llMedalLevel, @NonNull LinearLayout llViewEvent,
      @NonNull ProgressBar pbMedal, @NonNull TextView tvActive, @NonNull TextView tvDesc,
      @NonNull TextView tvEndExp, @NonNull TextView tvNeed, @NonNull TextView tvStartExp) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.clRoot = clRoot;
    this.ivActivityGoArrow = ivActivityGoArrow;
    this.ivDivider1 = ivDivider1;
    this.ivDivider2 = ivDivider2;
    this.ivDivider3 = ivDivider3;
    this.ivDivider4 = ivDivider4;
    this.ivMedal = ivMedal;
    this.ivMedalLevel = ivMedalLevel;
    this.levelView1 = levelView1;
    this.levelView2 = levelView2;
    this.levelView3 = levelView3;
    this.levelView4 = levelView4;
    this.levelView5 = levelView5;
    this.levelViewSingle = levelViewSingle;
    this.llMedalLevel = llMedalLevel;
    this.llViewEvent = llViewEvent;
    this.pbMedal = pbMedal;
    this.tvActive = tvActive;
    this.tvDesc = tvDesc;
    this.tvEndExp = tvEndExp;
    this.tvNeed = tvNeed;
    this.tvStartExp = tvStartExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root with layout params
    // built from parent, rather than returning parent.
    View root = inflater.inflate(R.layout.dialog_medal_details, parent, false);
    // Attaching with a null parent throws a NullPointerException on the next line, so a true flag
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the id of the view that
    // was not found.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.cl_progress;
      // A view found under this id but of a class other than ConstraintLayout makes the cast throw
      // ClassCastException instead of breaking out.
      ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_progress);
      if (clProgress == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById searches only descendants and cannot
      // return the root. The direct cast runs before the remaining lookups, so a root of another
      // class fails with ClassCastException before any later view is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_activityGoArrow;
      ImageView ivActivityGoArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_activityGoArrow);
      if (ivActivityGoArrow == null) {
        break missingId;
      }

      id = R.id.iv_divider1;
      ImageView ivDivider1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_divider1);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider2;
      ImageView ivDivider2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_divider2);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.iv_divider3;
      ImageView ivDivider3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_divider3);
      if (ivDivider3 == null) {
        break missingId;
      }

      id = R.id.iv_divider4;
      ImageView ivDivider4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_divider4);
      if (ivDivider4 == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      // The declared type is UserBadgesView, not ImageView, so the layout must use that class
      // under iv_medal or the cast fails.
      UserBadgesView ivMedal = (UserBadgesView) ViewBindings.findChildViewById(rootView, R.id.iv_medal);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medalLevel;
      BaseImageView ivMedalLevel = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_medalLevel);
      if (ivMedalLevel == null) {
        break missingId;
      }

      // The five numbered level views and levelViewSingle are searched in this order. If
      // levelView3 is absent, levelView4 onward are never searched and the exception names
      // levelView3.
      id = R.id.levelView1;
      MedalLevelView levelView1 = (MedalLevelView) ViewBindings.findChildViewById(rootView, R.id.levelView1);
      if (levelView1 == null) {
        break missingId;
      }

      id = R.id.levelView2;
      MedalLevelView levelView2 = (MedalLevelView) ViewBindings.findChildViewById(rootView, R.id.levelView2);
      if (levelView2 == null) {
        break missingId;
      }

      id = R.id.levelView3;
      MedalLevelView levelView3 = (MedalLevelView) ViewBindings.findChildViewById(rootView, R.id.levelView3);
      if (levelView3 == null) {
        break missingId;
      }

      id = R.id.levelView4;
      MedalLevelView levelView4 = (MedalLevelView) ViewBindings.findChildViewById(rootView, R.id.levelView4);
      if (levelView4 == null) {
        break missingId;
      }

      id = R.id.levelView5;
      MedalLevelView levelView5 = (MedalLevelView) ViewBindings.findChildViewById(rootView, R.id.levelView5);
      if (levelView5 == null) {
        break missingId;
      }

      id = R.id.levelViewSingle;
      MedalLevelView levelViewSingle = (MedalLevelView) ViewBindings.findChildViewById(rootView, R.id.levelViewSingle);
      if (levelViewSingle == null) {
        break missingId;
      }

      id = R.id.ll_medalLevel;
      // This view is cast to the AppCompat LinearLayoutCompat, while ll_viewEvent below is a
      // framework LinearLayout. The two classes are unrelated, so swapping them in the layout
      // makes a cast throw.
      LinearLayoutCompat llMedalLevel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_medalLevel);
      if (llMedalLevel == null) {
        break missingId;
      }

      id = R.id.ll_viewEvent;
      LinearLayout llViewEvent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_viewEvent);
      if (llViewEvent == null) {
        break missingId;
      }

      id = R.id.pb_medal;
      ProgressBar pbMedal = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_medal);
      if (pbMedal == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_active);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_endExp;
      TextView tvEndExp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_endExp);
      if (tvEndExp == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_need);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tv_startExp;
      TextView tvStartExp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_startExp);
      if (tvStartExp == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, passed twice, so getRoot() and the clRoot field
      // point at one view.
      return new DialogMedalDetailsBinding((ConstraintLayout) rootView, clProgress, clRoot,
          ivActivityGoArrow, ivDivider1, ivDivider2, ivDivider3, ivDivider4, ivMedal, ivMedalLevel,
          levelView1, levelView2, levelView3, levelView4, levelView5, levelViewSingle, llMedalLevel,
          llViewEvent, pbMedal, tvActive, tvDesc, tvEndExp, tvNeed, tvStartExp);
    }
    // For example, if cl_progress is missing, the block exits on the very first check and the
    // message ends in id/cl_progress; the root cast has not run yet.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, the first missing one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
