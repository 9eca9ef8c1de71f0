/*
 * Binds the twenty child views of the dialog_new_person_gift_pack layout, including a text input,
 * two plain View overlays and several text and image views, to typed public fields. Either inflate
 * overload builds the tree and passes its root to bind. bind resolves each id in turn and stops at
 * the first one missing, throwing with that id's name. Only when all twenty are found does it
 * create the immutable instance callers use for the dialog's content and input.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogNewPersonGiftPackBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as the layout's ConstraintLayout
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClaim;

  /**
   * An EditText, so callers can read and change what the user typed through this field. bind's
   * cast fails with ClassCastException if the XML declares a non-editable TextView under
   * et_invite_code.
   */
  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final FrameLayout flGiftLeft;

  @NonNull
  public final FrameLayout flGiftRight;

  @NonNull
  public final ImageView ivBg;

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

  /**
   * Declared as plain View, so bind does no cast for it: any view type under overlay_left or
   * overlay_right is accepted, and callers can use only View methods without casting.
   */
  @NonNull
  public final View overlayLeft;

  @NonNull
  public final View overlayRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGiftLeftMask;

  @NonNull
  public final TextView tvGiftLeftName;

  @NonNull
  public final TextView tvGiftRightMask;

  @NonNull
  public final TextView tvGiftRightName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * argument order must match the call at the end of bind, since many parameters share a type and
   * a swap would still compile.
   */
  private DialogNewPersonGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClaim, @NonNull EditText etInviteCode,
      @NonNull FrameLayout flGiftLeft, @NonNull FrameLayout flGiftRight,
      @NonNull ImageView ivBg, @NonNull BaseImageView ivGiftLeft,
      @NonNull ImageView ivGiftLeftBg, @NonNull BaseImageView ivGiftRight,
      @NonNull ImageView ivGiftRightBg, @NonNull LinearLayout llGifts,
      @NonNull View overlayLeft, @NonNull View overlayRight, @NonNull TextView tvContent,
      @NonNull TextView tvError, @NonNull TextView tvGiftLeftMask,
      @NonNull TextView tvGiftLeftName, @NonNull TextView tvGiftRightMask,
      @NonNull TextView tvGiftRightName, @NonNull TextView tvLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.etInviteCode = etInviteCode;
    this.flGiftLeft = flGiftLeft;
    this.flGiftRight = flGiftRight;
    this.ivBg = ivBg;
    this.ivGiftLeft = ivGiftLeft;
    this.ivGiftLeftBg = ivGiftLeftBg;
    this.ivGiftRight = ivGiftRight;
    this.ivGiftRightBg = ivGiftRightBg;
    this.llGifts = llGifts;
    this.overlayLeft = overlayLeft;
    this.overlayRight = overlayRight;
    this.tvContent = tvContent;
    this.tvError = tvError;
    this.tvGiftLeftMask = tvGiftLeftMask;
    this.tvGiftLeftName = tvGiftLeftName;
    this.tvGiftRightMask = tvGiftRightMask;
    this.tvGiftRightName = tvGiftRightName;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPersonGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // any container. layout_ attributes on the XML root are ignored until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPersonGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // root handed to bind is always the layout's own root. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_person_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPersonGiftPackBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id, and a null result breaks out of this block past the return.
    // The throw then names the failed id. For example, if et_invite_code is missing but btn_claim
    // is present, the message names et_invite_code, and later ids are never checked.
    missingId: {
      id = R.id.btn_claim;
      TextView btnClaim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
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

      id = R.id.overlay_left;
      // No cast on this lookup, matching the View-typed field. A missing overlay still breaks to
      // the throw like any other view.
      View overlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (overlayLeft == null) {
        break missingId;
      }

      id = R.id.overlay_right;
      View overlayRight = ViewBindings.findChildViewById(rootView, id);
      if (overlayRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_gift_left_mask;
      TextView tvGiftLeftMask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLeftMask == null) {
        break missingId;
      }

      id = R.id.tv_gift_left_name;
      TextView tvGiftLeftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLeftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_right_mask;
      TextView tvGiftRightMask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRightMask == null) {
        break missingId;
      }

      id = R.id.tv_gift_right_name;
      TextView tvGiftRightName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRightName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogNewPersonGiftPackBinding((ConstraintLayout) rootView, btnClaim, etInviteCode,
          flGiftLeft, flGiftRight, ivBg, ivGiftLeft, ivGiftLeftBg, ivGiftRight, ivGiftRightBg,
          llGifts, overlayLeft, overlayRight, tvContent, tvError, tvGiftLeftMask, tvGiftLeftName,
          tvGiftRightMask, tvGiftRightName, tvLabel, tvTitle);
    }
    // Builds the message from the resource name of the failed id, in package:type/entry form. That
    // makes a missing view in the XML show up by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
