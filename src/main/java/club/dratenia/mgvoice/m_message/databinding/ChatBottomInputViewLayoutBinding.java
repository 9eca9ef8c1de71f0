/*
 * Binds the chat input row layout, whose root is a LinearLayout holding two image views, an edit
 * field and a text view. inflate always inflates detached and adds the result to the parent only
 * when asked. bind then resolves the four children in declaration order and throws, naming the
 * first one that is missing.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.SupportLanguageEditText;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class ChatBottomInputViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomEmoji;

  @NonNull
  public final ImageView bottomInputSend;

  @NonNull
  public final SupportLanguageEditText bottomOriginEditId;

  @NonNull
  public final TextView bottomOriginTextId;

  private ChatBottomInputViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomEmoji, @NonNull ImageView bottomInputSend,
      @NonNull SupportLanguageEditText bottomOriginEditId,
      @NonNull TextView bottomOriginTextId) {
    this.rootView = rootView;
    this.bottomEmoji = bottomEmoji;
    this.bottomInputSend = bottomInputSend;
    this.bottomOriginEditId = bottomOriginEditId;
    this.bottomOriginTextId = bottomOriginTextId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled by addView below, so the bound root is always
    // the inflated layout; parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.chat_bottom_input_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomInputViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path can report which view was missing.
    missingId: {
      id = R.id.bottom_emoji;
      ImageView bottomEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomEmoji == null) {
        break missingId;
      }

      id = R.id.bottom_input_send;
      ImageView bottomInputSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomInputSend == null) {
        break missingId;
      }

      id = R.id.bottom_origin_edit_id;
      SupportLanguageEditText bottomOriginEditId = (SupportLanguageEditText) ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginEditId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_text_id;
      TextView bottomOriginTextId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomOriginTextId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a root of any other type fails with
      // ClassCastException.
      return new ChatBottomInputViewLayoutBinding((LinearLayout) rootView, bottomEmoji,
          bottomInputSend, bottomOriginEditId, bottomOriginTextId);
    }
    // Example: with bottom_input_send missing, the emoji lookup passes, the second lookup breaks,
    // and the message names the bottom_input_send resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
