/*
 * Inflates or binds the chat_create_agency_invite layout and holds its root ConstraintLayout and
 * four required children: an avatar, a bubble text view, a time label and a frame container.
 * inflate hands the inflated root to bind. bind resolves the children in declaration order and
 * returns a binding only when all four are found. Otherwise it throws, so callers never see a
 * partly filled binding.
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

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.BubbleTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ChatCreateAgencyInviteBinding implements ViewBinding {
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

  private ChatCreateAgencyInviteBinding(@NonNull ConstraintLayout rootView,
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
  public static ChatCreateAgencyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCreateAgencyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-aware layout params, and the root is added
    // to parent only once, by the addView below.
    View root = inflater.inflate(R.layout.chat_create_agency_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCreateAgencyInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, bubble text, time, frame, and the first null stops the
    // rest, so later views are not searched.
    missingId: {
      id = R.id.chat_avatar_right;
      AvatarBoxView chatAvatarRight = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.chat_avatar_right, rootView);
      if (chatAvatarRight == null) {
        break missingId;
      }

      id = R.id.chat_text_right;
      BubbleTextView chatTextRight = (BubbleTextView) WebViewUtils.findViewByIdRecursive(R.id.chat_text_right, rootView);
      if (chatTextRight == null) {
        break missingId;
      }

      id = R.id.chat_time_id;
      TextView chatTimeId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.chat_time_id, rootView);
      if (chatTimeId == null) {
        break missingId;
      }

      id = R.id.content_frameLayout_right;
      FrameLayout contentFrameLayoutRight = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.content_frameLayout_right, rootView);
      if (contentFrameLayoutRight == null) {
        break missingId;
      }

      // The root cast runs last, after all lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new ChatCreateAgencyInviteBinding((ConstraintLayout) rootView, chatAvatarRight,
          chatTextRight, chatTimeId, contentFrameLayoutRight);
    }
    // Reached only through a break, when id holds the failed lookup. getResourceName returns the
    // package:type/entry form, so a null chat_text_right yields a message ending in
    // id/chat_text_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
