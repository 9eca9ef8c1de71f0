/*
 * Binds the topic item layout, whose root is itself a SimpleShapeTextView with no children to look
 * up. bind casts the root once and stores it in both rootView and text, so both fields refer to
 * the same view.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutTopicItemBinding implements ViewBinding {
  @NonNull
  private final SimpleShapeTextView rootView;

  @NonNull
  public final SimpleShapeTextView text;

  private RoomLayoutTopicItemBinding(@NonNull SimpleShapeTextView rootView,
      @NonNull SimpleShapeTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public SimpleShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_layout_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutTopicItemBinding bind(@NonNull View rootView) {
    // The only check is on rootView itself, since there are no children to look up; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root view, not a child, so changes made through either field affect the same
    // widget.
    SimpleShapeTextView text = (SimpleShapeTextView) rootView;

    return new RoomLayoutTopicItemBinding((SimpleShapeTextView) rootView, text);
  }
}
