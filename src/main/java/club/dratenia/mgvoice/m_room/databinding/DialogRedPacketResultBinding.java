/*
 * Gives typed, final references to fourteen child views of the dialog_red_packet_result layout and
 * to its ConstraintLayout root, so callers use fields instead of repeated id lookups. An instance
 * comes from inflate, which builds the layout and passes its root to bind, or from bind called
 * directly on a view already built from that layout. bind resolves every id in a fixed order and
 * either returns a fully populated instance or throws, so no field of an instance is ever null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, whose only caller is bind, so the
 * references cannot change after binding.
 */
public final class DialogRedPacketResultBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final BaseImageView ivFromAvatar;

  @NonNull
  public final LinearLayoutCompat llFrom;

  @NonNull
  public final LinearLayoutCompat llValue;

  @NonNull
  public final RecyclerView rvWinnersList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmResult;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvValue;

  /**
   * vBg and vTitle are bound as plain View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTitle;

  /**
   * Stores views that bind has already found and null-checked; it checks nothing itself.
   */
  private DialogRedPacketResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flResult, @NonNull ImageView ivCoin, @NonNull ImageView ivFrame,
      @NonNull BaseImageView ivFromAvatar, @NonNull LinearLayoutCompat llFrom,
      @NonNull LinearLayoutCompat llValue, @NonNull RecyclerView rvWinnersList,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirmResult, @NonNull TextView tvFromName,
      @NonNull TextView tvTitle1, @NonNull TextView tvValue, @NonNull View vBg,
      @NonNull View vTitle) {
    this.rootView = rootView;
    this.flResult = flResult;
    this.ivCoin = ivCoin;
    this.ivFrame = ivFrame;
    this.ivFromAvatar = ivFromAvatar;
    this.llFrom = llFrom;
    this.llValue = llValue;
    this.rvWinnersList = rvWinnersList;
    this.tvConfirm = tvConfirm;
    this.tvConfirmResult = tvConfirmResult;
    this.tvFromName = tvFromName;
    this.tvTitle1 = tvTitle1;
    this.tvValue = tvValue;
    this.vBg = vBg;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are made from the layout root's layout_
   * attributes until the caller adds it to a container.
   */
  @NonNull
  public static DialogRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand. A non-null parent still supplies layout
   * params, while bind gets the layout root instead of the parent that the inflater would return
   * when attaching. Calling with attachToParent true and a null parent throws NullPointerException
   * at parent.addView.
   */
  @NonNull
  public static DialogRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_red_packet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their descendants, never rootView
   * itself, so a root that is not a ViewGroup fails at the first lookup. Each hit is cast to its
   * field type, so an id on a widget of another class throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static DialogRedPacketResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that view's id; the block's only other exit
    // is the return. Example: if fl_result and iv_coin resolve but iv_frame does not, the block
    // exits with id equal to R.id.iv_frame, the later lookups never run, and only that first
    // missing view is reported.
    missingId: {
      id = R.id.fl_result;
      FrameLayout flResult = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_fromAvatar;
      BaseImageView ivFromAvatar = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFromAvatar == null) {
        break missingId;
      }

      id = R.id.ll_from;
      LinearLayoutCompat llFrom = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayoutCompat llValue = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rv_winnersList;
      RecyclerView rvWinnersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWinnersList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirmResult;
      TextView tvConfirmResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmResult == null) {
        break missingId;
      }

      id = R.id.tv_fromName;
      TextView tvFromName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new DialogRedPacketResultBinding((ConstraintLayout) rootView, flResult, ivCoin, ivFrame,
          ivFromAvatar, llFrom, llValue, rvWinnersList, tvConfirm, tvConfirmResult, tvFromName,
          tvTitle1, tvValue, vBg, vTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
