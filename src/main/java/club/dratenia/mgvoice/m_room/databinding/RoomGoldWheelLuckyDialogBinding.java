/*
 * Binds a dialog layout with a ConstraintLayout root that holds a title view, two lucky-list
 * views, a close image and a top spacer view. Callers inflate it, with or without a parent, or
 * bind an existing root; bind searches that root for the five children in a fixed order and either
 * builds the binding with all of them or throws a NullPointerException naming the first id it did
 * not find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelLuckyView;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelTitleView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomGoldWheelLuckyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two lucky views share a class but come from different ids, gold_wheel_lucky_view1 and
   * gold_wheel_lucky_view2, so each field maps to its own view.
   */
  @NonNull
  public final GoldWheelLuckyView goldWheelLuckyView1;

  @NonNull
  public final GoldWheelLuckyView goldWheelLuckyView2;

  @NonNull
  public final GoldWheelTitleView goldWheelTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so any widget placed under view_top_space satisfies the binding.
   */
  @NonNull
  public final View viewTopSpace;

  private RoomGoldWheelLuckyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoldWheelLuckyView goldWheelLuckyView1,
      @NonNull GoldWheelLuckyView goldWheelLuckyView2,
      @NonNull GoldWheelTitleView goldWheelTitle, @NonNull ImageView ivClose,
      @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.goldWheelLuckyView1 = goldWheelLuckyView1;
    this.goldWheelLuckyView2 = goldWheelLuckyView2;
    this.goldWheelTitle = goldWheelTitle;
    this.ivClose = ivClose;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGoldWheelLuckyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGoldWheelLuckyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent, if present, is used for layout params and
    // attachment happens only through addView.
    View root = inflater.inflate(R.layout.room_gold_wheel_lucky_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGoldWheelLuckyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gold_wheel_lucky_view1;
      GoldWheelLuckyView goldWheelLuckyView1 = (GoldWheelLuckyView) WebViewUtils.findViewByIdRecursive(R.id.gold_wheel_lucky_view1, rootView);
      if (goldWheelLuckyView1 == null) {
        break missingId;
      }

      id = R.id.gold_wheel_lucky_view2;
      GoldWheelLuckyView goldWheelLuckyView2 = (GoldWheelLuckyView) WebViewUtils.findViewByIdRecursive(R.id.gold_wheel_lucky_view2, rootView);
      if (goldWheelLuckyView2 == null) {
        break missingId;
      }

      id = R.id.gold_wheel_title;
      GoldWheelTitleView goldWheelTitle = (GoldWheelTitleView) WebViewUtils.findViewByIdRecursive(R.id.gold_wheel_title, rootView);
      if (goldWheelTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_close, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_top_space;
      // No cast here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View viewTopSpace = WebViewUtils.findViewByIdRecursive(R.id.view_top_space, rootView);
      if (viewTopSpace == null) {
        break missingId;
      }

      return new RoomGoldWheelLuckyDialogBinding((ConstraintLayout) rootView,
          goldWheelLuckyView1, goldWheelLuckyView2, goldWheelTitle, ivClose, viewTopSpace);
    }
    // e.g. if iv_close is absent, id was last set to iv_close and the message carries its resource
    // name; view_top_space is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
