/*
 * Binds a result dialog whose ConstraintLayout root holds two DrawableButtons, a FlexboxLayout, a
 * title view, an AutoPauseLottieView, two nested containers and a reward text. The inflate
 * overloads inflate the dialog layout, optionally add it to a parent and call bind, which can also
 * be called on an existing root. bind searches the root for eight children in a fixed order, takes
 * rootContainer from the root itself, and throws naming the first id it cannot find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelTitleView;

import com.google.android.flexbox.FlexboxLayout;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomGoldWheelResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableButton btnAgain;

  @NonNull
  public final DrawableButton btnTake;

  /**
   * A FlexboxLayout from the Google flexbox library, which wraps its children onto new lines as
   * they run out of space.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final GoldWheelTitleView goldWheelTitle;

  @NonNull
  public final AutoPauseLottieView lottie;

  @NonNull
  public final ConstraintLayout operateContainer;

  @NonNull
  public final ConstraintLayout resultContainer;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up, so it
   * cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvDrawReward;

  private RoomGoldWheelResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableButton btnAgain, @NonNull DrawableButton btnTake,
      @NonNull FlexboxLayout flexboxLayout, @NonNull GoldWheelTitleView goldWheelTitle,
      @NonNull AutoPauseLottieView lottie, @NonNull ConstraintLayout operateContainer,
      @NonNull ConstraintLayout resultContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tvDrawReward) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnTake = btnTake;
    this.flexboxLayout = flexboxLayout;
    this.goldWheelTitle = goldWheelTitle;
    this.lottie = lottie;
    this.operateContainer = operateContainer;
    this.resultContainer = resultContainer;
    this.rootContainer = rootContainer;
    this.tvDrawReward = tvDrawReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGoldWheelResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGoldWheelResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.room_gold_wheel_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGoldWheelResultDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_again;
      // Each cast requires the view under that id to have the named class; a mismatch throws
      // ClassCastException instead of the missing-view error.
      DrawableButton btnAgain = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.btn_again, rootView);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_take;
      DrawableButton btnTake = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.btn_take, rootView);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = (FlexboxLayout) WebViewUtils.findViewByIdRecursive(R.id.flexbox_layout, rootView);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.gold_wheel_title;
      GoldWheelTitleView goldWheelTitle = (GoldWheelTitleView) WebViewUtils.findViewByIdRecursive(R.id.gold_wheel_title, rootView);
      if (goldWheelTitle == null) {
        break missingId;
      }

      id = R.id.lottie;
      AutoPauseLottieView lottie = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(R.id.lottie, rootView);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.operate_container;
      ConstraintLayout operateContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.operate_container, rootView);
      if (operateContainer == null) {
        break missingId;
      }

      id = R.id.result_container;
      ConstraintLayout resultContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.result_container, rootView);
      if (resultContainer == null) {
        break missingId;
      }

      // Not a lookup, so id still holds result_container here; that cannot mislead the message,
      // since the next break is only reached after id is set to tv_draw_reward.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_draw_reward;
      TextView tvDrawReward = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_draw_reward, rootView);
      if (tvDrawReward == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is passed twice, as rootView and as
      // rootContainer.
      return new RoomGoldWheelResultDialogBinding((ConstraintLayout) rootView, btnAgain, btnTake,
          flexboxLayout, goldWheelTitle, lottie, operateContainer, resultContainer, rootContainer,
          tvDrawReward);
    }
    // e.g. with btn_take absent, the block is left after the second lookup, and the message names
    // btn_take even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
