/*
 * Binds the room_super_wheel_dialog_lost_result layout: a ConstraintLayout root with close and
 * content images, an ok text and a title text. inflate creates the root without attaching it, adds
 * it to a parent only when asked, and passes it to bind. bind looks up the four views in order,
 * throws a NullPointerException naming the first missing id, and casts the root only after every
 * child has been found.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

/**
 * A view binding class for a layout. It provides direct references to all views that have a view ID
 * in the corresponding layout.
 */
public final class RoomSuperWheelDialogLostResultBinding implements ViewBinding {
  /**
   * The inflated top view, held as a ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView swlrdClose;

  @NonNull
  public final BaseImageView swlrdImg;

  /**
   * A TextView field, so any click or text handling on it is left to the caller.
   */
  @NonNull
  public final TextView swlrdOk;

  @NonNull
  public final TextView swlrdTitle;

  private RoomSuperWheelDialogLostResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView swlrdClose, @NonNull BaseImageView swlrdImg, @NonNull TextView swlrdOk,
      @NonNull TextView swlrdTitle) {
    this.rootView = rootView;
    this.swlrdClose = swlrdClose;
    this.swlrdImg = swlrdImg;
    this.swlrdOk = swlrdOk;
    this.swlrdTitle = swlrdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSuperWheelDialogLostResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSuperWheelDialogLostResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; when parent is given, it only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.room_super_wheel_dialog_lost_result, parent, false);
    // attachToParent must be false when parent is null, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSuperWheelDialogLostResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.swlrd_close;
      BaseImageView swlrdClose = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swlrd_close, rootView);
      if (swlrdClose == null) {
        break missingId;
      }

      id = R.id.swlrd_img;
      BaseImageView swlrdImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swlrd_img, rootView);
      if (swlrdImg == null) {
        break missingId;
      }

      id = R.id.swlrd_ok;
      TextView swlrdOk = (TextView) WebViewUtils.findViewByIdRecursive(R.id.swlrd_ok, rootView);
      if (swlrdOk == null) {
        break missingId;
      }

      id = R.id.swlrd_title;
      TextView swlrdTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.swlrd_title, rootView);
      if (swlrdTitle == null) {
        break missingId;
      }

      // All four views were found; the root must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new RoomSuperWheelDialogLostResultBinding((ConstraintLayout) rootView, swlrdClose,
          swlrdImg, swlrdOk, swlrdTitle);
    }
    // Example: if swlrd_close and swlrd_img are found but swlrd_ok is not, id holds R.id.swlrd_ok
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
