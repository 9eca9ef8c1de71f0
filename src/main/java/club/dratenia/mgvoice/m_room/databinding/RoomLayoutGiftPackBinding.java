/*
 * Binds the gift pack layout, which is inflated directly into a caller-supplied parent and exposes
 * an image, a placeholder view and a countdown text view as typed fields. inflate attaches the
 * layout's content to parent and passes parent to bind, so the parent is the binding's root. bind
 * looks the three children up in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutGiftPackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseImageView image;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final BaseCoreTextView tvCountDown;

  private RoomLayoutGiftPackBinding(@NonNull View rootView, @NonNull BaseImageView image,
      @NonNull View placeHolder, @NonNull BaseCoreTextView tvCountDown) {
    this.rootView = rootView;
    this.image = image;
    this.placeHolder = placeHolder;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.room_layout_gift_pack, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomLayoutGiftPackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      BaseImageView image = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.place_holder;
      // No cast here: placeHolder is exposed as a plain View, so a view of any type under this id
      // is accepted.
      View placeHolder = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      BaseCoreTextView tvCountDown = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only when image, placeHolder and tvCountDown were all found.
      return new RoomLayoutGiftPackBinding(rootView, image, placeHolder, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
