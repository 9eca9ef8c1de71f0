/*
 * Binds the activity_super_admin layout, whose root is a ConstraintLayout, to typed fields for
 * thirteen looked-up children plus clRoot. inflate builds the tree and passes it to bind. bind
 * casts the root, resolves each child by id in a fixed order, and constructs the binding only when
 * none is missing. The root itself serves as clRoot, so rootView and clRoot refer to the same
 * object.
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

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySuperAdminBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower ConstraintLayout type; it is the same
   * instance stored in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the root view here directly rather than searching for it by id, so this field can
   * never be a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AvatarBoxView ivAvatar;

  @NonNull
  public final BaseImageView ivCountry;

  @NonNull
  public final ImageView ivMineField;

  @NonNull
  public final ImageView ivRim;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvBsRechargeValue;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSpRechargeValue;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetValue;

  /**
   * Receives the root twice, once as rootView and once as clRoot. Only bind calls it, after every
   * lookup has succeeded.
   */
  private ActivitySuperAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AvatarBoxView ivAvatar,
      @NonNull BaseImageView ivCountry, @NonNull ImageView ivMineField, @NonNull ImageView ivRim,
      @NonNull RecyclerView rvBenefits, @NonNull TextView tvBenefits,
      @NonNull TextView tvBsRechargeValue, @NonNull TextView tvClickHere, @NonNull TextView tvId,
      @NonNull TextView tvNick, @NonNull TextView tvSpRechargeValue, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetValue) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivMineField = ivMineField;
    this.ivRim = ivRim;
    this.rvBenefits = rvBenefits;
    this.tvBenefits = tvBenefits;
    this.tvBsRechargeValue = tvBsRechargeValue;
    this.tvClickHere = tvClickHere;
    this.tvId = tvId;
    this.tvNick = tvNick;
    this.tvSpRechargeValue = tvSpRechargeValue;
    this.tvTarget = tvTarget;
    this.tvTargetValue = tvTargetValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_super_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a layout missing a required child can already be in
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view exception below.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here on, each step stores its id first and then looks it up, so a break leaves id on
      // the first missing child and skips the rest.
      id = R.id.iv_avatar;
      // The cast assumes the layout declares an AvatarBoxView under iv_avatar; any other view type
      // under that id throws ClassCastException instead of breaking out.
      AvatarBoxView ivAvatar = (AvatarBoxView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      BaseImageView ivCountry = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_mineField;
      ImageView ivMineField = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMineField == null) {
        break missingId;
      }

      id = R.id.iv_rim;
      ImageView ivRim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRim == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_benefits;
      TextView tvBenefits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_bsRechargeValue;
      TextView tvBsRechargeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBsRechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_clickHere;
      TextView tvClickHere = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_spRechargeValue;
      TextView tvSpRechargeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpRechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_targetValue;
      TextView tvTargetValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in clRoot.
      return new ActivitySuperAdminBinding((ConstraintLayout) rootView, clRoot, ivAvatar, ivCountry,
          ivMineField, ivRim, rvBenefits, tvBenefits, tvBsRechargeValue, tvClickHere, tvId, tvNick,
          tvSpRechargeValue, tvTarget, tvTargetValue);
    }
    // Example: if iv_avatar through tv_id all resolve but tv_nick does not, id is R.id.tv_nick and
    // the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
