/*
 * Binds the follow-user guide layout: a ConstraintLayout root with two images, an avatar, a gift
 * icon, a circular progress view and a description text. inflate builds the tree from the layout
 * resource and attaches it to a parent only when asked, then bind resolves the six ids in field
 * order. Every lookup must succeed for a binding to be returned; the first id that resolves to
 * null is reported by resource name in a NullPointerException. All fields are final, so the holder
 * keeps the same views for as long as it lives.
 */
package club.dratenia.mgvoice.m_room.databinding;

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
import club.dratenia.mgvoice.m_room.widget.CircleProgressView;

import app.webview.WebViewUtils;

public final class GuideFollowUserLayoutBinding implements ViewBinding {
  /**
   * Root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this type, so the view with id btn_follow_user must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnFollowUser;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView ivCloseFollowUser;

  @NonNull
  public final CommonAvatarView ivFollowUserAvatar;

  @NonNull
  public final BaseImageView ivGiftIcon;

  @NonNull
  public final TextView tvFollowUserDesc;

  private GuideFollowUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFollowUser, @NonNull CircleProgressView circleProgressView,
      @NonNull ImageView ivCloseFollowUser, @NonNull CommonAvatarView ivFollowUserAvatar,
      @NonNull BaseImageView ivGiftIcon, @NonNull TextView tvFollowUserDesc) {
    this.rootView = rootView;
    this.btnFollowUser = btnFollowUser;
    this.circleProgressView = circleProgressView;
    this.ivCloseFollowUser = ivCloseFollowUser;
    this.ivFollowUserAvatar = ivFollowUserAvatar;
    this.ivGiftIcon = ivGiftIcon;
    this.tvFollowUserDesc = tvFollowUserDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFollowUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; attaching is
    // left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_follow_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFollowUserLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups go in the same order as the fields; e.g. if both iv_gift_icon and
    // tv_follow_user_desc are missing, iv_gift_icon is reported because it is checked first.
    missingId: {
      id = R.id.btn_follow_user;
      ImageView btnFollowUser = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (btnFollowUser == null) {
        break missingId;
      }

      id = R.id.circle_progress_view;
      CircleProgressView circleProgressView = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.iv_close_follow_user;
      ImageView ivCloseFollowUser = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivCloseFollowUser == null) {
        break missingId;
      }

      id = R.id.iv_follow_user_avatar;
      CommonAvatarView ivFollowUserAvatar = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivFollowUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      BaseImageView ivGiftIcon = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_follow_user_desc;
      TextView tvFollowUserDesc = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvFollowUserDesc == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, so none of the constructor's arguments
      // is null.
      return new GuideFollowUserLayoutBinding((ConstraintLayout) rootView, btnFollowUser,
          circleProgressView, ivCloseFollowUser, ivFollowUserAvatar, ivGiftIcon, tvFollowUserDesc);
    }
    // Uses the id left by the failed step, so in the example above the message ends in
    // id/iv_gift_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
