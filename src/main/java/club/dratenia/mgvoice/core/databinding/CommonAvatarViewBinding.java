/*
 * Binds the common_avatar_view layout, whose root is a CardView, to typed fields. inflate builds
 * the view tree and hands it to bind. bind finds the avatar image by ID and throws if it is
 * absent, so a returned binding always holds a non-null ivAvatar.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class CommonAvatarViewBinding implements ViewBinding {
  private final CardView rootView;

  public final BaseImageView ivAvatar;

  private CommonAvatarViewBinding(CardView rootView, BaseImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CommonAvatarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonAvatarViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root itself is returned. When attachToParent is true, addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonAvatarViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      BaseImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new CommonAvatarViewBinding((CardView) rootView, ivAvatar);
    }
    // Reached only after a failed lookup. id still holds the missing view's ID, so the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
