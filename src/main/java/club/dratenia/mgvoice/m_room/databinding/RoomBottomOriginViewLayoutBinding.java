/*
 * Binds the views of the room_bottom_origin_view_layout resource to typed final fields, so callers
 * reach each child without their own ID lookups. Callers either inflate the layout, which builds
 * the tree and passes its root to bind, or call bind on a tree that was inflated elsewhere. bind
 * looks up eighteen IDs in a fixed order and casts each result to its declared type. Only when
 * every one is found does it pass them, with the root, to the private constructor. Instances hold
 * no state beyond these references, which are fixed at construction.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the private constructor, so a binding always reflects the
 * tree it was built from; binding a new tree needs a new instance from bind.
 */
public final class RoomBottomOriginViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomMicOperateView;

  @NonNull
  public final ImageView bottomOriginBoxId;

  @NonNull
  public final RoomBottomInputView bottomOriginContainerInputId;

  @NonNull
  public final ImageView bottomOriginFirstRechargeId;

  @NonNull
  public final AutoPauseLottieView bottomOriginGiftId;

  @NonNull
  public final AutoPauseLottieView bottomOriginMiniGameId;

  /**
   * Typed as plain View, so bind applies no cast to this ID and accepts any view class that
   * carries it.
   */
  @NonNull
  public final View bottomOriginMiniGameRedDot;

  @NonNull
  public final ImageView bottomOriginMoreOperatorId;

  @NonNull
  public final View bottomOriginMoreOperatorRedDot;

  @NonNull
  public final View bottomRedPacketRedDot;

  @NonNull
  public final ConstraintLayout clMiniGameContainer;

  @NonNull
  public final ConstraintLayout clMoreOperatorContainer;

  @NonNull
  public final ConstraintLayout clRedPacket;

  @NonNull
  public final FrameLayout flBottomRight;

  @NonNull
  public final AutoPauseLottieView lottieFreeGiftBonus;

  @NonNull
  public final BaseImageView rechargeOffImg;

  @NonNull
  public final ConstraintLayout roomFreeGiftContainer;

  @NonNull
  public final TextView tvFreeGiftRcv;

  /**
   * Private, so bind is the only way to build an instance; it relies on bind having already
   * checked every argument against null.
   */
  private RoomBottomOriginViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomMicOperateView, @NonNull ImageView bottomOriginBoxId,
      @NonNull RoomBottomInputView bottomOriginContainerInputId,
      @NonNull ImageView bottomOriginFirstRechargeId,
      @NonNull AutoPauseLottieView bottomOriginGiftId,
      @NonNull AutoPauseLottieView bottomOriginMiniGameId, @NonNull View bottomOriginMiniGameRedDot,
      @NonNull ImageView bottomOriginMoreOperatorId, @NonNull View bottomOriginMoreOperatorRedDot,
      @NonNull View bottomRedPacketRedDot, @NonNull ConstraintLayout clMiniGameContainer,
      @NonNull ConstraintLayout clMoreOperatorContainer, @NonNull ConstraintLayout clRedPacket,
      @NonNull FrameLayout flBottomRight, @NonNull AutoPauseLottieView lottieFreeGiftBonus,
      @NonNull BaseImageView rechargeOffImg, @NonNull ConstraintLayout roomFreeGiftContainer,
      @NonNull TextView tvFreeGiftRcv) {
    this.rootView = rootView;
    this.bottomMicOperateView = bottomMicOperateView;
    this.bottomOriginBoxId = bottomOriginBoxId;
    this.bottomOriginContainerInputId = bottomOriginContainerInputId;
    this.bottomOriginFirstRechargeId = bottomOriginFirstRechargeId;
    this.bottomOriginGiftId = bottomOriginGiftId;
    this.bottomOriginMiniGameId = bottomOriginMiniGameId;
    this.bottomOriginMiniGameRedDot = bottomOriginMiniGameRedDot;
    this.bottomOriginMoreOperatorId = bottomOriginMoreOperatorId;
    this.bottomOriginMoreOperatorRedDot = bottomOriginMoreOperatorRedDot;
    this.bottomRedPacketRedDot = bottomRedPacketRedDot;
    this.clMiniGameContainer = clMiniGameContainer;
    this.clMoreOperatorContainer = clMoreOperatorContainer;
    this.clRedPacket = clRedPacket;
    this.flBottomRight = flBottomRight;
    this.lottieFreeGiftBonus = lottieFreeGiftBonus;
    this.rechargeOffImg = rechargeOffImg;
    this.roomFreeGiftContainer = roomFreeGiftContainer;
    this.tvFreeGiftRcv = tvFreeGiftRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was given to bind, so adding it to a container shows every
    // bound child.
    return rootView;
  }

  @NonNull
  public static RoomBottomOriginViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBottomOriginViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root;
    // attachToRoot stays false, and attaching, if requested, is done separately by addView below.
    View root = inflater.inflate(R.layout.room_bottom_origin_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBottomOriginViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the ID currently being looked up, so when a check breaks out, it names the
    // missing view for the message after the block.
    missingId: {
      id = R.id.bottom_mic_operate_view;
      // A null result from the lookup helper is the only sign of absence; a view that exists with
      // an incompatible class throws ClassCastException here and never reaches the null check.
      ImageView bottomMicOperateView = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomMicOperateView == null) {
        break missingId;
      }

      id = R.id.bottom_origin_box_id;
      ImageView bottomOriginBoxId = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginBoxId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_container_input_id;
      RoomBottomInputView bottomOriginContainerInputId = (RoomBottomInputView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginContainerInputId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_first_recharge_id;
      ImageView bottomOriginFirstRechargeId = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginFirstRechargeId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_gift_id;
      AutoPauseLottieView bottomOriginGiftId = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginGiftId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_mini_game_id;
      AutoPauseLottieView bottomOriginMiniGameId = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginMiniGameId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_mini_game_red_dot;
      View bottomOriginMiniGameRedDot = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginMiniGameRedDot == null) {
        break missingId;
      }

      id = R.id.bottom_origin_more_operator_id;
      ImageView bottomOriginMoreOperatorId = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginMoreOperatorId == null) {
        break missingId;
      }

      id = R.id.bottom_origin_more_operator_red_dot;
      View bottomOriginMoreOperatorRedDot = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomOriginMoreOperatorRedDot == null) {
        break missingId;
      }

      id = R.id.bottom_redPacketRedDot;
      View bottomRedPacketRedDot = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bottomRedPacketRedDot == null) {
        break missingId;
      }

      id = R.id.cl_mini_game_container;
      ConstraintLayout clMiniGameContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clMiniGameContainer == null) {
        break missingId;
      }

      id = R.id.cl_more_operator_container;
      ConstraintLayout clMoreOperatorContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clMoreOperatorContainer == null) {
        break missingId;
      }

      id = R.id.cl_redPacket;
      ConstraintLayout clRedPacket = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clRedPacket == null) {
        break missingId;
      }

      id = R.id.fl_bottom_right;
      FrameLayout flBottomRight = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (flBottomRight == null) {
        break missingId;
      }

      id = R.id.lottie_free_gift_bonus;
      AutoPauseLottieView lottieFreeGiftBonus = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (lottieFreeGiftBonus == null) {
        break missingId;
      }

      id = R.id.recharge_off_img;
      BaseImageView rechargeOffImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rechargeOffImg == null) {
        break missingId;
      }

      id = R.id.room_free_gift_container;
      ConstraintLayout roomFreeGiftContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomFreeGiftContainer == null) {
        break missingId;
      }

      id = R.id.tv_free_gift_rcv;
      TextView tvFreeGiftRcv = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvFreeGiftRcv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-ID error.
      return new RoomBottomOriginViewLayoutBinding((LinearLayout) rootView, bottomMicOperateView,
          bottomOriginBoxId, bottomOriginContainerInputId, bottomOriginFirstRechargeId,
          bottomOriginGiftId, bottomOriginMiniGameId, bottomOriginMiniGameRedDot,
          bottomOriginMoreOperatorId, bottomOriginMoreOperatorRedDot, bottomRedPacketRedDot,
          clMiniGameContainer, clMoreOperatorContainer, clRedPacket, flBottomRight,
          lottieFreeGiftBonus, rechargeOffImg, roomFreeGiftContainer, tvFreeGiftRcv);
    }
    // Example: if bottom_origin_gift_id is absent after the first four IDs are found, id still
    // holds that ID here, and the message ends with its resource name in package:type/entry form;
    // getResourceName throws Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
