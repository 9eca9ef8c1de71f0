/*
 * Binds the room_super_wheel_dialog_help layout: a ConstraintLayout root with a close image, a
 * content image and a title text. inflate creates the root without attaching it, adds it to the
 * parent only when asked, and hands it to bind. bind finds the three views in order, throws for
 * the first missing id, and casts the root last.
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
public final class RoomSuperWheelDialogHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView swhdClose;

  @NonNull
  public final BaseImageView swhdImg;

  @NonNull
  public final TextView swhdTitle;

  private RoomSuperWheelDialogHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView swhdClose, @NonNull BaseImageView swhdImg,
      @NonNull TextView swhdTitle) {
    this.rootView = rootView;
    this.swhdClose = swhdClose;
    this.swhdImg = swhdImg;
    this.swhdTitle = swhdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSuperWheelDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSuperWheelDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root itself; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.room_super_wheel_dialog_help, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSuperWheelDialogHelpBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the error after the block names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.swhd_close;
      BaseImageView swhdClose = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_close, rootView);
      if (swhdClose == null) {
        break missingId;
      }

      id = R.id.swhd_img;
      BaseImageView swhdImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_img, rootView);
      if (swhdImg == null) {
        break missingId;
      }

      id = R.id.swhd_title;
      TextView swhdTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.swhd_title, rootView);
      if (swhdTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new RoomSuperWheelDialogHelpBinding((ConstraintLayout) rootView, swhdClose, swhdImg,
          swhdTitle);
    }
    // Example: with swhd_close and swhd_img present but swhd_title absent, id holds
    // R.id.swhd_title and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
