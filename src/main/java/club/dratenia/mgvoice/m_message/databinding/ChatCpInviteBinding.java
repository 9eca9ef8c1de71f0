/*
 * Inflates or binds the chat_cp_invite layout and exposes its root ConstraintLayout plus three
 * required child views as final fields. Both inflate overloads end in bind, which looks each child
 * up by ID in a fixed order and either builds the binding or throws, so a returned binding always
 * has every field set.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ChatCpInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarBoxView chatAvatarRight;

  @NonNull
  public final TextView chatTimeId;

  @NonNull
  public final BaseImageView keepsakeIcon;

  private ChatCpInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarBoxView chatAvatarRight, @NonNull TextView chatTimeId,
      @NonNull BaseImageView keepsakeIcon) {
    this.rootView = rootView;
    this.chatAvatarRight = chatAvatarRight;
    this.chatTimeId = chatTimeId;
    this.keepsakeIcon = keepsakeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCpInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-generated layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCpInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.chat_cp_invite, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCpInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child that came back null.
    missingId: {
      id = R.id.chat_avatar_right;
      AvatarBoxView chatAvatarRight = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.chat_avatar_right, rootView);
      if (chatAvatarRight == null) {
        break missingId;
      }

      id = R.id.chat_time_id;
      TextView chatTimeId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.chat_time_id, rootView);
      if (chatTimeId == null) {
        break missingId;
      }

      id = R.id.keepsake_icon;
      BaseImageView keepsakeIcon = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.keepsake_icon, rootView);
      if (keepsakeIcon == null) {
        break missingId;
      }

      return new ChatCpInviteBinding((ConstraintLayout) rootView, chatAvatarRight, chatTimeId,
          keepsakeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
