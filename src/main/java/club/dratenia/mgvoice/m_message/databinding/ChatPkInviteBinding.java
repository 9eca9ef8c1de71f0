/*
 * Inflates or binds the chat_pk_invite layout and exposes its root ConstraintLayout and twenty-one
 * required child views as public final fields. Both inflate overloads create the view tree and
 * pass it to bind. bind searches for each child by ID in a fixed sequence, casting each result to
 * its field type. The binding is built only when every child is found. The first null lookup
 * instead ends in a NullPointerException that names the resource ID that failed.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.core.widget.BubbleTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and is assigned once in the private constructor, which only bind calls, so
 * the view references cannot change after creation.
 */
public final class ChatPkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarBoxView chatAvatarRight;

  @NonNull
  public final BubbleTextView chatTextRight;

  @NonNull
  public final TextView chatTimeId;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout contentFrameLayoutRight;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final BaseImageView ivPkA;

  @NonNull
  public final CardView ivPkAbg;

  @NonNull
  public final BaseImageView ivPkB;

  @NonNull
  public final CardView ivPkBbg;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvCustomBet;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPkContent;

  @NonNull
  public final TextView tvPkPrize;

  @NonNull
  public final TextView tvRoomAID;

  @NonNull
  public final TextView tvRoomAName;

  @NonNull
  public final TextView tvRoomBID;

  @NonNull
  public final TextView tvRoomBName;

  /**
   * Typed as plain View, so its lookup below needs no cast and accepts any view class carrying
   * that ID.
   */
  @NonNull
  public final View vDivider;

  /**
   * Parameter order mirrors the lookup order in bind and the argument list at its return. A new
   * view must be added to the field list, this signature, a lookup step and that call together.
   */
  private ChatPkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarBoxView chatAvatarRight, @NonNull BubbleTextView chatTextRight,
      @NonNull TextView chatTimeId, @NonNull ConstraintLayout clContainer,
      @NonNull FrameLayout contentFrameLayoutRight, @NonNull ImageView ivCorner,
      @NonNull ImageView ivPk, @NonNull BaseImageView ivPkA, @NonNull CardView ivPkAbg,
      @NonNull BaseImageView ivPkB, @NonNull CardView ivPkBbg, @NonNull TextView tvBet,
      @NonNull TextView tvCustomBet, @NonNull TextView tvDuration, @NonNull TextView tvPkContent,
      @NonNull TextView tvPkPrize, @NonNull TextView tvRoomAID, @NonNull TextView tvRoomAName,
      @NonNull TextView tvRoomBID, @NonNull TextView tvRoomBName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.chatAvatarRight = chatAvatarRight;
    this.chatTextRight = chatTextRight;
    this.chatTimeId = chatTimeId;
    this.clContainer = clContainer;
    this.contentFrameLayoutRight = contentFrameLayoutRight;
    this.ivCorner = ivCorner;
    this.ivPk = ivPk;
    this.ivPkA = ivPkA;
    this.ivPkAbg = ivPkAbg;
    this.ivPkB = ivPkB;
    this.ivPkBbg = ivPkBbg;
    this.tvBet = tvBet;
    this.tvCustomBet = tvCustomBet;
    this.tvDuration = tvDuration;
    this.tvPkContent = tvPkContent;
    this.tvPkPrize = tvPkPrize;
    this.tvRoomAID = tvRoomAID;
    this.tvRoomAName = tvRoomAName;
    this.tvRoomBID = tvRoomBID;
    this.tvRoomBName = tvRoomBName;
    this.vDivider = vDivider;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers get the root's
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add the returned root to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, so the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.chat_pk_invite, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPkInviteBinding bind(@NonNull View rootView) {
    int id;
    // All 21 child lookups share one pattern: record the ID in id, search, and break out on null.
    // For example, if tv_duration is absent, the first 13 lookups succeed, id is set to
    // R.id.tv_duration, the search returns null, and control jumps past the return to the error
    // path.
    missingId: {
      id = R.id.chat_avatar_right;
      // Each result is cast to its field type at the point of lookup. A view with the right ID but
      // another class throws ClassCastException here rather than the missing-view
      // NullPointerException.
      AvatarBoxView chatAvatarRight = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.chat_avatar_right, rootView);
      if (chatAvatarRight == null) {
        break missingId;
      }

      id = R.id.chat_text_right;
      BubbleTextView chatTextRight = (BubbleTextView) WebViewUtils.findViewByIdRecursive(R.id.chat_text_right, rootView);
      if (chatTextRight == null) {
        break missingId;
      }

      id = R.id.chat_time_id;
      TextView chatTimeId = (TextView) WebViewUtils.findViewByIdRecursive(R.id.chat_time_id, rootView);
      if (chatTimeId == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_container, rootView);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.content_frameLayout_right;
      FrameLayout contentFrameLayoutRight = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.content_frameLayout_right, rootView);
      if (contentFrameLayoutRight == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      ImageView ivCorner = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_corner, rootView);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_pk, rootView);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_pkA;
      BaseImageView ivPkA = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkA, rootView);
      if (ivPkA == null) {
        break missingId;
      }

      // The CardView lookups for iv_pkAbg and iv_pkBbg follow their image lookups. Since every
      // lookup must succeed, the order only changes which missing ID is reported when several are
      // absent.
      id = R.id.iv_pkAbg;
      CardView ivPkAbg = (CardView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkAbg, rootView);
      if (ivPkAbg == null) {
        break missingId;
      }

      id = R.id.iv_pkB;
      BaseImageView ivPkB = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkB, rootView);
      if (ivPkB == null) {
        break missingId;
      }

      id = R.id.iv_pkBbg;
      CardView ivPkBbg = (CardView) WebViewUtils.findViewByIdRecursive(R.id.iv_pkBbg, rootView);
      if (ivPkBbg == null) {
        break missingId;
      }

      id = R.id.tv_bet;
      TextView tvBet = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_bet, rootView);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tv_customBet;
      TextView tvCustomBet = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_customBet, rootView);
      if (tvCustomBet == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_duration, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_pkContent;
      TextView tvPkContent = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_pkContent, rootView);
      if (tvPkContent == null) {
        break missingId;
      }

      id = R.id.tv_pkPrize;
      TextView tvPkPrize = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_pkPrize, rootView);
      if (tvPkPrize == null) {
        break missingId;
      }

      id = R.id.tv_roomAID;
      TextView tvRoomAID = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomAID, rootView);
      if (tvRoomAID == null) {
        break missingId;
      }

      id = R.id.tv_roomAName;
      TextView tvRoomAName = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomAName, rootView);
      if (tvRoomAName == null) {
        break missingId;
      }

      id = R.id.tv_roomBID;
      TextView tvRoomBID = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomBID, rootView);
      if (tvRoomBID == null) {
        break missingId;
      }

      id = R.id.tv_roomBName;
      TextView tvRoomBName = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_roomBName, rootView);
      if (tvRoomBName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = WebViewUtils.findViewByIdRecursive(R.id.v_divider, rootView);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast happens only after all 21 children are found, so a wrong root type surfaces
      // as ClassCastException only for layouts whose children are complete.
      return new ChatPkInviteBinding((ConstraintLayout) rootView, chatAvatarRight, chatTextRight,
          chatTimeId, clContainer, contentFrameLayoutRight, ivCorner, ivPk, ivPkA, ivPkAbg, ivPkB,
          ivPkBbg, tvBet, tvCustomBet, tvDuration, tvPkContent, tvPkPrize, tvRoomAID, tvRoomAName,
          tvRoomBID, tvRoomBName, vDivider);
    }
    // getResourceName gives the package:type/entry form, so in the tv_duration case above the
    // message ends with id/tv_duration. It throws Resources.NotFoundException if id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
