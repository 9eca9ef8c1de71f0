/*
 * View binding for the compat avatar layout, whose FrameLayout root must contain one BaseImageView
 * with id iv_avatar. inflate() inflates, optionally attaches to a parent, and hands the root to
 * bind(). bind() fails with a NullPointerException naming the id when the view cannot be found.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class CommonAvatarViewCompatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseImageView ivAvatar;

  private CommonAvatarViewCompatBinding(@NonNull FrameLayout rootView,
      @NonNull BaseImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAvatarViewCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAvatarViewCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params; attachment happens below, and a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.common_avatar_view_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAvatarViewCompatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The labeled break skips construction so a missing avatar reaches the error path with its id.
    missingId: {
      id = R.id.iv_avatar;
      BaseImageView ivAvatar = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_avatar, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new CommonAvatarViewCompatBinding((FrameLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
