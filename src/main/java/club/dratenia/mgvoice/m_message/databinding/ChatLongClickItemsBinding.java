/*
 * Wraps the chat_long_click_items layout, whose root is a single TextView that serves as both the
 * root and the itemText field.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class ChatLongClickItemsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemText;

  private ChatLongClickItemsBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLongClickItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLongClickItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_long_click_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLongClickItemsBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts silently, because casting null succeeds in
    // Java, and bind would return a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the item text, so itemText and rootView
    // reference the same object. Any root that is not a TextView throws ClassCastException.
    TextView itemText = (TextView) rootView;

    return new ChatLongClickItemsBinding((TextView) rootView, itemText);
  }
}
