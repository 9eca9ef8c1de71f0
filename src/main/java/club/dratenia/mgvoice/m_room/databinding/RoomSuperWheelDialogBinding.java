/*
 * Binds the room_super_wheel_dialog layout: a ConstraintLayout root holding ten typed views, among
 * them the wheel view, animal and coin view groups, a coin label and image, menu, help, history
 * and more buttons, and a waiting frame. Both inflate overloads create the layout as a fresh root,
 * optionally add it to a parent, and pass that root to bind. bind checks each id in a fixed order,
 * throws for the first missing one, and casts the root to ConstraintLayout only after every child
 * has been found.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalViewGroup;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelCoinViewGroup;
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelView;

import app.webview.WebViewUtils;

/**
 * A view binding class for a layout. It provides direct references to all views that have a view ID
 * in the corresponding layout.
 */
public final class RoomSuperWheelDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs the one cast
   * when it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView swdCoin;

  @NonNull
  public final SuperWheelAnimalViewGroup swdFlAnim;

  @NonNull
  public final BaseImageView swdHelp;

  @NonNull
  public final BaseImageView swdHistory;

  @NonNull
  public final BaseImageView swdIvCoin;

  @NonNull
  public final SuperWheelCoinViewGroup swdLlCoin;

  @NonNull
  public final ImageView swdMenu;

  @NonNull
  public final BaseImageView swdMore;

  @NonNull
  public final FrameLayout swdWaiting;

  @NonNull
  public final SuperWheelView swdWheel;

  private RoomSuperWheelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView swdCoin,
      @NonNull SuperWheelAnimalViewGroup swdFlAnim, @NonNull BaseImageView swdHelp,
      @NonNull BaseImageView swdHistory, @NonNull BaseImageView swdIvCoin,
      @NonNull SuperWheelCoinViewGroup swdLlCoin, @NonNull ImageView swdMenu,
      @NonNull BaseImageView swdMore, @NonNull FrameLayout swdWaiting,
      @NonNull SuperWheelView swdWheel) {
    this.rootView = rootView;
    this.swdCoin = swdCoin;
    this.swdFlAnim = swdFlAnim;
    this.swdHelp = swdHelp;
    this.swdHistory = swdHistory;
    this.swdIvCoin = swdIvCoin;
    this.swdLlCoin = swdLlCoin;
    this.swdMenu = swdMenu;
    this.swdMore = swdMore;
    this.swdWaiting = swdWaiting;
    this.swdWheel = swdWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSuperWheelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSuperWheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.room_super_wheel_dialog, parent, false);
    // attachToParent may only be true when parent is non-null, because parent.addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so getRoot returns the layout's own top view
    // even when it was attached.
    return bind(root);
  }

  @NonNull
  public static RoomSuperWheelDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the first view that is
    // absent.
    int id;
    missingId: {
      id = R.id.swd_coin;
      TextView swdCoin = (TextView) WebViewUtils.findViewByIdRecursive(R.id.swd_coin, rootView);
      if (swdCoin == null) {
        break missingId;
      }

      id = R.id.swd_fl_anim;
      // The cast requires the view with this id to be a SuperWheelAnimalViewGroup; a view of
      // another type throws ClassCastException instead of the missing-view error.
      SuperWheelAnimalViewGroup swdFlAnim = (SuperWheelAnimalViewGroup) WebViewUtils.findViewByIdRecursive(R.id.swd_fl_anim, rootView);
      if (swdFlAnim == null) {
        break missingId;
      }

      id = R.id.swd_help;
      BaseImageView swdHelp = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swd_help, rootView);
      if (swdHelp == null) {
        break missingId;
      }

      id = R.id.swd_history;
      BaseImageView swdHistory = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swd_history, rootView);
      if (swdHistory == null) {
        break missingId;
      }

      id = R.id.swd_iv_coin;
      BaseImageView swdIvCoin = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swd_iv_coin, rootView);
      if (swdIvCoin == null) {
        break missingId;
      }

      id = R.id.swd_ll_coin;
      SuperWheelCoinViewGroup swdLlCoin = (SuperWheelCoinViewGroup) WebViewUtils.findViewByIdRecursive(R.id.swd_ll_coin, rootView);
      if (swdLlCoin == null) {
        break missingId;
      }

      id = R.id.swd_menu;
      ImageView swdMenu = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.swd_menu, rootView);
      if (swdMenu == null) {
        break missingId;
      }

      id = R.id.swd_more;
      BaseImageView swdMore = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.swd_more, rootView);
      if (swdMore == null) {
        break missingId;
      }

      id = R.id.swd_waiting;
      FrameLayout swdWaiting = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.swd_waiting, rootView);
      if (swdWaiting == null) {
        break missingId;
      }

      id = R.id.swd_wheel;
      SuperWheelView swdWheel = (SuperWheelView) WebViewUtils.findViewByIdRecursive(R.id.swd_wheel, rootView);
      if (swdWheel == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once every lookup has succeeded.
      return new RoomSuperWheelDialogBinding((ConstraintLayout) rootView, swdCoin, swdFlAnim,
          swdHelp, swdHistory, swdIvCoin, swdLlCoin, swdMenu, swdMore, swdWaiting, swdWheel);
    }
    // Example: if swd_coin through swd_more are found but swd_waiting is not, id holds
    // R.id.swd_waiting and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
