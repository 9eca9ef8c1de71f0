/*
 * Binds the gift pack item layout, rooted at a ConstraintLayout, exposing a background ImageView,
 * a BaseImageView and a title TextView as typed fields. Both inflate overloads create the view
 * detached and hand it to bind. bind looks up the three children in order and builds the binding
 * only if all of them exist; otherwise it throws a NullPointerException naming the first missing
 * id.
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

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutGiftPackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final BaseImageView image;

  @NonNull
  public final TextView title;

  private RoomLayoutGiftPackItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull BaseImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutGiftPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutGiftPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off even when the caller asks to attach, so root is always the new
    // view and not the parent; adding happens at addView below.
    View root = inflater.inflate(R.layout.room_layout_gift_pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutGiftPackItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.image;
      BaseImageView image = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, else a
      // ClassCastException is thrown here.
      return new RoomLayoutGiftPackItemBinding((ConstraintLayout) rootView, bg, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
