/*
 * Binds the views of the room_crystal_gift_item_view resource to typed final fields, either on a
 * freshly inflated tree or on one passed to bind. bind treats the root itself as the gift item
 * container, then looks up five child IDs in order. It builds the binding only if all five are
 * found; otherwise it throws, naming the first one that is missing.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomCrystalGiftItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout giftItemRoot;

  @NonNull
  public final BaseImageView ivGift;

  @NonNull
  public final BaseImageView ivGiftBg;

  @NonNull
  public final BaseImageView ivGiftBottomBg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  private RoomCrystalGiftItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftItemRoot, @NonNull BaseImageView ivGift,
      @NonNull BaseImageView ivGiftBg, @NonNull BaseImageView ivGiftBottomBg,
      @NonNull TextView tvCount, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.giftItemRoot = giftItemRoot;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftBottomBg = ivGiftBottomBg;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCrystalGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCrystalGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_crystal_gift_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCrystalGiftItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child ID exists.
      ConstraintLayout giftItemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_gift;
      BaseImageView ivGift = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bg;
      BaseImageView ivGiftBg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_bottom_bg;
      BaseImageView ivGiftBottomBg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivGiftBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvGiftName == null) {
        break missingId;
      }

      // giftItemRoot and the cast rootView are the same view, passed twice so that getRoot and the
      // public field both return it.
      return new RoomCrystalGiftItemViewBinding((ConstraintLayout) rootView, giftItemRoot, ivGift,
          ivGiftBg, ivGiftBottomBg, tvCount, tvGiftName);
    }
    // Example: if iv_gift and iv_gift_bg are found but iv_gift_bottom_bg is not, id holds
    // iv_gift_bottom_bg here and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
