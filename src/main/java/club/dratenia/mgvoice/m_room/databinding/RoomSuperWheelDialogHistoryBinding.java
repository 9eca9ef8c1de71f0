/*
 * Binds the room_super_wheel_dialog_history layout: a ConstraintLayout root holding a close image,
 * a content image, a RecyclerView and four more image views with the ids swhd_camel, swhd_eagle,
 * swhd_lion and swhd_tiger. Both inflate overloads create a fresh root, attach it to a parent only
 * on request, and pass that root to bind. bind looks up the seven views in a fixed order, throws
 * for the first missing one, and builds the binding only once all of them are present.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

/**
 * A view binding class for a layout. It provides direct references to all views that have a view ID
 * in the corresponding layout.
 */
public final class RoomSuperWheelDialogHistoryBinding implements ViewBinding {
  /**
   * The inflated top view, kept as a ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view and the eagle, lion and tiger views are all BaseImageView fields, each found by its
   * own id in bind.
   */
  @NonNull
  public final BaseImageView swhdCamel;

  @NonNull
  public final BaseImageView swhdClose;

  @NonNull
  public final BaseImageView swhdEagle;

  @NonNull
  public final BaseImageView swhdImg;

  @NonNull
  public final BaseImageView swhdLion;

  /**
   * The only list view in this layout; the binding just holds it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView swhdRv;

  @NonNull
  public final BaseImageView swhdTiger;

  private RoomSuperWheelDialogHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView swhdCamel, @NonNull BaseImageView swhdClose,
      @NonNull BaseImageView swhdEagle, @NonNull BaseImageView swhdImg,
      @NonNull BaseImageView swhdLion, @NonNull RecyclerView swhdRv,
      @NonNull BaseImageView swhdTiger) {
    this.rootView = rootView;
    this.swhdCamel = swhdCamel;
    this.swhdClose = swhdClose;
    this.swhdEagle = swhdEagle;
    this.swhdImg = swhdImg;
    this.swhdLion = swhdLion;
    this.swhdRv = swhdRv;
    this.swhdTiger = swhdTiger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSuperWheelDialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSuperWheelDialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.room_super_wheel_dialog_history, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSuperWheelDialogHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still names the
    // missing view.
    int id;
    missingId: {
      id = R.id.swhd_camel;
      BaseImageView swhdCamel = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_camel, rootView);
      if (swhdCamel == null) {
        break missingId;
      }

      id = R.id.swhd_close;
      BaseImageView swhdClose = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_close, rootView);
      if (swhdClose == null) {
        break missingId;
      }

      id = R.id.swhd_eagle;
      BaseImageView swhdEagle = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_eagle, rootView);
      if (swhdEagle == null) {
        break missingId;
      }

      id = R.id.swhd_img;
      BaseImageView swhdImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_img, rootView);
      if (swhdImg == null) {
        break missingId;
      }

      id = R.id.swhd_lion;
      BaseImageView swhdLion = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_lion, rootView);
      if (swhdLion == null) {
        break missingId;
      }

      id = R.id.swhd_rv;
      // The cast requires this id to belong to a RecyclerView; any other view type throws
      // ClassCastException, not the missing-view error.
      RecyclerView swhdRv = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.swhd_rv, rootView);
      if (swhdRv == null) {
        break missingId;
      }

      id = R.id.swhd_tiger;
      BaseImageView swhdTiger = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swhd_tiger, rootView);
      if (swhdTiger == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must also be a ConstraintLayout, or
      // this cast throws.
      return new RoomSuperWheelDialogHistoryBinding((ConstraintLayout) rootView, swhdCamel,
          swhdClose, swhdEagle, swhdImg, swhdLion, swhdRv, swhdTiger);
    }
    // Example: if the first four views are found but swhd_lion is not, id holds R.id.swhd_lion and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
