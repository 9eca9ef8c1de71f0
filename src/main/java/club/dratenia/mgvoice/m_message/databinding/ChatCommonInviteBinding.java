/*
 * Binds the invite chat item layout: a ConstraintLayout root with a right-side avatar, bubble
 * text, time label and content frame. The inflate overloads inflate without attaching and add the
 * root to a parent only when asked. bind then resolves the four children in order and throws,
 * naming the first one that is absent.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.BubbleTextView;

import androidx.viewbinding.ViewBindings;

public final class ChatCommonInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarBoxView chatAvatarRight;

  @NonNull
  public final BubbleTextView chatTextRight;

  @NonNull
  public final TextView chatTimeId;

  @NonNull
  public final FrameLayout contentFrameLayoutRight;

  private ChatCommonInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarBoxView chatAvatarRight, @NonNull BubbleTextView chatTextRight,
      @NonNull TextView chatTimeId, @NonNull FrameLayout contentFrameLayoutRight) {
    this.rootView = rootView;
    this.chatAvatarRight = chatAvatarRight;
    this.chatTextRight = chatTextRight;
    this.chatTimeId = chatTimeId;
    this.contentFrameLayoutRight = contentFrameLayoutRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCommonInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCommonInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater, so the
    // binding's root is always the inflated layout.
    View root = inflater.inflate(R.layout.chat_common_invite, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCommonInviteBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block can name the missing view.
    missingId: {
      id = R.id.chat_avatar_right;
      AvatarBoxView chatAvatarRight = (AvatarBoxView) ViewBindings.findChildViewById(rootView, id);
      if (chatAvatarRight == null) {
        break missingId;
      }

      id = R.id.chat_text_right;
      BubbleTextView chatTextRight = (BubbleTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTextRight == null) {
        break missingId;
      }

      id = R.id.chat_time_id;
      TextView chatTimeId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTimeId == null) {
        break missingId;
      }

      id = R.id.content_frameLayout_right;
      FrameLayout contentFrameLayoutRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayoutRight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ChatCommonInviteBinding((ConstraintLayout) rootView, chatAvatarRight, chatTextRight,
          chatTimeId, contentFrameLayoutRight);
    }
    // Example: a layout lacking chat_time_id passes the avatar and text lookups, breaks on the
    // third, and the message names the chat_time_id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
