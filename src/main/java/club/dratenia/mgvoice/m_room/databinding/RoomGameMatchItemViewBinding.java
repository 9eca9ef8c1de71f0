/*
 * Binds the room_game_match_item_view layout when it is inflated straight into an existing parent:
 * inflate adds the layout's views to parent and then binds against parent itself, so getRoot
 * returns the caller's container rather than a new root. bind finds four views by id and returns
 * them only when none is missing.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

public final class RoomGameMatchItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleShapeTextView bg;

  @NonNull
  public final BaseCoreTextView desc;

  @NonNull
  public final BaseImageView icon;

  @NonNull
  public final BaseCoreTextView title;

  private RoomGameMatchItemViewBinding(@NonNull View rootView, @NonNull SimpleShapeTextView bg,
      @NonNull BaseCoreTextView desc, @NonNull BaseImageView icon, @NonNull BaseCoreTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameMatchItemViewBinding inflate(@NonNull LayoutInflater inflater, 
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException naming parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // called on parent rather than on a returned root.
    inflater.inflate(R.layout.room_game_match_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomGameMatchItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Order is bg, desc, icon, title; if desc and title were both missing, desc is the one named
      // in the error.
      id = R.id.bg;
      SimpleShapeTextView bg = (SimpleShapeTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.desc;
      BaseCoreTextView desc = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      BaseImageView icon = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      BaseCoreTextView title = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type passed in works as
      // the root.
      return new RoomGameMatchItemViewBinding(rootView, bg, desc, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
