/*
 * Binds the lucky draw flipper layout, a ConstraintLayout holding a BaseImageView avatar and an
 * AppCompatTextView field named marquee. inflate builds the view detached, adds it to the parent
 * only on request, and passes it to bind. bind looks up both children and throws a
 * NullPointerException naming the first missing id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutLuckydrawFlipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView ivAvatar;

  @NonNull
  public final AppCompatTextView marquee;

  private RoomLayoutLuckydrawFlipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView ivAvatar, @NonNull AppCompatTextView marquee) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.marquee = marquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutLuckydrawFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root gets no layout params from a container and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutLuckydrawFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the new view; with attachToParent true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.room_layout_luckydraw_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutLuckydrawFlipperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      BaseImageView ivAvatar = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      // Looked up second, so a layout missing both views reports iv_avatar, not marquee.
      id = R.id.marquee;
      AppCompatTextView marquee = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (marquee == null) {
        break missingId;
      }

      return new RoomLayoutLuckydrawFlipperBinding((ConstraintLayout) rootView, ivAvatar, marquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
