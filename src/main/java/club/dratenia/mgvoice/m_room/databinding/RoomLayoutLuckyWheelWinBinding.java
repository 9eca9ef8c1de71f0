/*
 * Binds the lucky wheel win layout, a ConstraintLayout holding eleven required views, among them
 * two CommonAvatarView instances, two LinearLayout containers, three TextView fields and several
 * image views. inflate creates the layout detached, adds it to the parent only on request, and
 * hands the root to bind. bind looks up the eleven ids in a fixed order and either builds the
 * binding from all of them or throws a NullPointerException naming the first id it could not find.
 * The fields are final, so a binding keeps the same views for its whole life.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutLuckyWheelWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final LinearLayout beanLayout;

  @NonNull
  public final TextView beanView;

  @NonNull
  public final BaseImageView bgRotation;

  @NonNull
  public final BaseImageView icLuckyWheelCrown;

  @NonNull
  public final ImageView ivWinType;

  @NonNull
  public final BaseCoreTextView nameView;

  @NonNull
  public final LinearLayout roomHostRewardContainer;

  @NonNull
  public final TextView roomHostRewardDesc;

  @NonNull
  public final CommonAvatarView roomHostRewardImg;

  @NonNull
  public final TextView roomHostRewardNum;

  private RoomLayoutLuckyWheelWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull LinearLayout beanLayout,
      @NonNull TextView beanView, @NonNull BaseImageView bgRotation,
      @NonNull BaseImageView icLuckyWheelCrown, @NonNull ImageView ivWinType,
      @NonNull BaseCoreTextView nameView, @NonNull LinearLayout roomHostRewardContainer,
      @NonNull TextView roomHostRewardDesc, @NonNull CommonAvatarView roomHostRewardImg,
      @NonNull TextView roomHostRewardNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.beanLayout = beanLayout;
    this.beanView = beanView;
    this.bgRotation = bgRotation;
    this.icLuckyWheelCrown = icLuckyWheelCrown;
    this.ivWinType = ivWinType;
    this.nameView = nameView;
    this.roomHostRewardContainer = roomHostRewardContainer;
    this.roomHostRewardDesc = roomHostRewardDesc;
    this.roomHostRewardImg = roomHostRewardImg;
    this.roomHostRewardNum = roomHostRewardNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutLuckyWheelWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutLuckyWheelWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the new layout's top view; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.room_layout_lucky_wheel_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutLuckyWheelWinBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress; for example, if room_host_reward_desc is absent, id
    // equals R.id.room_host_reward_desc when the block breaks, so the exception names that view
    // even though the eight earlier lookups succeeded.
    int id;
    // Every lookup below breaks to the throw on null, so only a fully resolved set of eleven views
    // reaches the constructor.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatarView = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bean_layout;
      LinearLayout beanLayout = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.bean_view;
      TextView beanView = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (beanView == null) {
        break missingId;
      }

      id = R.id.bg_rotation;
      BaseImageView bgRotation = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (bgRotation == null) {
        break missingId;
      }

      id = R.id.ic_lucky_wheel_crown;
      BaseImageView icLuckyWheelCrown = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (icLuckyWheelCrown == null) {
        break missingId;
      }

      id = R.id.iv_win_type;
      ImageView ivWinType = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivWinType == null) {
        break missingId;
      }

      id = R.id.name_view;
      BaseCoreTextView nameView = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.room_host_reward_container;
      LinearLayout roomHostRewardContainer = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomHostRewardContainer == null) {
        break missingId;
      }

      id = R.id.room_host_reward_desc;
      TextView roomHostRewardDesc = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomHostRewardDesc == null) {
        break missingId;
      }

      // Cast to CommonAvatarView, the same type as avatarView; a plain ImageView under this id
      // would throw ClassCastException.
      id = R.id.room_host_reward_img;
      CommonAvatarView roomHostRewardImg = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomHostRewardImg == null) {
        break missingId;
      }

      id = R.id.room_host_reward_num;
      TextView roomHostRewardNum = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomHostRewardNum == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; the two CommonAvatarView, two
      // LinearLayout and three TextView arguments share types, so swapping two of them would still
      // compile.
      return new RoomLayoutLuckyWheelWinBinding((ConstraintLayout) rootView, avatarView, beanLayout,
          beanView, bgRotation, icLuckyWheelCrown, ivWinType, nameView, roomHostRewardContainer,
          roomHostRewardDesc, roomHostRewardImg, roomHostRewardNum);
    }
    // The lookup order decides which id is reported when several views are absent: the earliest
    // one in the sequence above wins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
