/*
 * Binds the twelve child views of the dialog_new_person_claim_success layout to typed public
 * fields so callers can reach them without their own id lookups. Either inflate overload builds
 * the tree and passes its root to bind. bind resolves each id in a fixed order and builds an
 * instance only when all twelve are present; otherwise it throws. Every field is final and set
 * once in the private constructor, so an instance always reflects the single tree it was built
 * from.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogNewPersonClaimSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout flGiftLeft;

  @NonNull
  public final FrameLayout flGiftRight;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as the project's BaseImageView rather than a plain ImageView, so the lookup in bind
   * casts to that class and fails with ClassCastException if the XML declares another view type
   * under this id.
   */
  @NonNull
  public final BaseImageView ivGiftLeft;

  @NonNull
  public final ImageView ivGiftLeftBg;

  @NonNull
  public final BaseImageView ivGiftRight;

  @NonNull
  public final ImageView ivGiftRightBg;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final TextView tvGiftLeftName;

  @NonNull
  public final TextView tvGiftRightName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes it views it has
   * already checked for null.
   */
  private DialogNewPersonClaimSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull FrameLayout flGiftLeft,
      @NonNull FrameLayout flGiftRight, @NonNull ImageView ivBg,
      @NonNull BaseImageView ivGiftLeft, @NonNull ImageView ivGiftLeftBg,
      @NonNull BaseImageView ivGiftRight, @NonNull ImageView ivGiftRightBg,
      @NonNull LinearLayout llGifts, @NonNull TextView tvGiftLeftName,
      @NonNull TextView tvGiftRightName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flGiftLeft = flGiftLeft;
    this.flGiftRight = flGiftRight;
    this.ivBg = ivBg;
    this.ivGiftLeft = ivGiftLeft;
    this.ivGiftLeftBg = ivGiftLeftBg;
    this.ivGiftRight = ivGiftRight;
    this.ivGiftRightBg = ivGiftRightBg;
    this.llGifts = llGifts;
    this.tvGiftLeftName = tvGiftLeftName;
    this.tvGiftRightName = tvGiftRightName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPersonClaimSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so layout_
    // attributes on the XML root are dropped. The caller must attach and size the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPersonClaimSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens here instead, so bind
    // always receives the layout's own root. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_person_claim_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPersonClaimSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, and a break jumps straight to the throw, so only the first
    // gap in this order is reported. For example, if both iv_bg and tv_title are missing, the
    // lookups stop at iv_bg and only iv_bg is named.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_gift_left;
      FrameLayout flGiftLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGiftLeft == null) {
        break missingId;
      }

      id = R.id.fl_gift_right;
      FrameLayout flGiftRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGiftRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_left;
      BaseImageView ivGiftLeft = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLeft == null) {
        break missingId;
      }

      id = R.id.iv_gift_left_bg;
      ImageView ivGiftLeftBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_right;
      BaseImageView ivGiftRight = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRight == null) {
        break missingId;
      }

      id = R.id.iv_gift_right_bg;
      ImageView ivGiftRightBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRightBg == null) {
        break missingId;
      }

      id = R.id.ll_gifts;
      LinearLayout llGifts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.tv_gift_left_name;
      TextView tvGiftLeftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLeftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_right_name;
      TextView tvGiftRightName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRightName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogNewPersonClaimSuccessBinding((ConstraintLayout) rootView, btnConfirm,
          flGiftLeft, flGiftRight, ivBg, ivGiftLeft, ivGiftLeftBg, ivGiftRight, ivGiftRightBg,
          llGifts, tvGiftLeftName, tvGiftRightName, tvTitle);
    }
    // getResourceName returns the id in package:type/entry form, for example ending in
    // ":id/tv_title". It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
