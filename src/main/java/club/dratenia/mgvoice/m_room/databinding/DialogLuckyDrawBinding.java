/*
 * Gives typed access to the views of the dialog_lucky_draw layout. These include the buttons for
 * one and ten draws, the content list, the flipper, the result view and the coin and label texts.
 * Both inflate methods create the layout and pass it to bind; a caller with an already inflated
 * root calls bind directly. bind looks up each child ID in a fixed order under the root and casts
 * it to its field's type. The first lookup that returns null is reported as a NullPointerException
 * naming that ID. Unlike the recharge binding, the root gets no lookup or field of its own. It is
 * cast to ConstraintLayout only when the constructor is called.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawResultView;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper.BlockTouchLayout;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper.CustomViewFlipper;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only after bind has found every required view, so no public field is ever null
 * on a built object.
 */
public final class DialogLuckyDrawBinding implements ViewBinding {
  @NonNull
  public final AvatarBoxView avatarLuckyDraw;

  @NonNull
  public final ConstraintLayout btnLuckyDrawOneTime;

  @NonNull
  public final ConstraintLayout btnLuckyDrawTenTimes;

  @NonNull
  public final ConstraintLayout clLuckyDrawContentContainer;

  @NonNull
  public final ConstraintLayout clLuckyDrawContentRoot;

  /**
   * Held as BlockTouchLayout, so the view under this ID must be that class or a subclass; any
   * other class fails the cast in bind.
   */
  @NonNull
  public final BlockTouchLayout flLuckyDrawScrollArea;

  /**
   * Cast to CustomViewFlipper in bind; a plain flipper or other view under this ID throws
   * ClassCastException.
   */
  @NonNull
  public final CustomViewFlipper flipper;

  /**
   * A ConstraintLayout Group holds no content of its own; changing its visibility applies to the
   * views it references. It still has an ID in the tree and must be found like any other view.
   */
  @NonNull
  public final Group group1LuckyDraw;

  @NonNull
  public final BaseImageView ivLuckyDrawContentBg;

  @NonNull
  public final BaseImageView ivLuckyDrawContentGoldenBg;

  @NonNull
  public final BaseImageView ivLuckyDrawHeadImg;

  /**
   * Its type is TextView, matching the cast in bind, whatever its name prefix suggests.
   */
  @NonNull
  public final TextView ivLuckyDrawHeadText;

  @NonNull
  public final ImageView ivLuckyDrawHistory;

  @NonNull
  public final ImageView ivLuckyDrawRules;

  @NonNull
  public final ProgressBar pbLuckyDrawLoading;

  /**
   * Must be a LuckyDrawResultView in the inflated layout; the cast in bind rejects any other class
   * under result_view.
   */
  @NonNull
  public final LuckyDrawResultView resultView;

  @NonNull
  public final RecyclerView rvLuckyDrawContent;

  /**
   * A Space draws nothing, but bind still requires it, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space spaceLuckyDraw2;

  @NonNull
  public final TextView tvLuckyDrawBalanceCoin;

  @NonNull
  public final TextView tvLuckyDrawNextRechargeFreeLabel;

  @NonNull
  public final TextView tvLuckyDrawOneTimeCoinCost;

  @NonNull
  public final TextView tvLuckyDrawOneTimeFreeLabel;

  /**
   * Held as ImageView, and bind casts to ImageView to match.
   */
  @NonNull
  public final ImageView tvLuckyDrawOneTimeImg;

  @NonNull
  public final TextView tvLuckyDrawRecharge;

  @NonNull
  public final TextView tvLuckyDrawTenTimesCoinCost;

  @NonNull
  public final ImageView tvLuckyDrawTenTimesImg;

  /**
   * Backs getRoot; it is not looked up by ID. bind casts the given root only when it calls the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only assigns the arguments; bind has already checked each one for null.
   */
  private DialogLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarBoxView avatarLuckyDraw, @NonNull ConstraintLayout btnLuckyDrawOneTime,
      @NonNull ConstraintLayout btnLuckyDrawTenTimes,
      @NonNull ConstraintLayout clLuckyDrawContentContainer,
      @NonNull ConstraintLayout clLuckyDrawContentRoot,
      @NonNull BlockTouchLayout flLuckyDrawScrollArea, @NonNull CustomViewFlipper flipper,
      @NonNull Group group1LuckyDraw, @NonNull BaseImageView ivLuckyDrawContentBg,
      @NonNull BaseImageView ivLuckyDrawContentGoldenBg,
      @NonNull BaseImageView ivLuckyDrawHeadImg, @NonNull TextView ivLuckyDrawHeadText,
      @NonNull ImageView ivLuckyDrawHistory, @NonNull ImageView ivLuckyDrawRules,
      @NonNull ProgressBar pbLuckyDrawLoading, @NonNull LuckyDrawResultView resultView,
      @NonNull RecyclerView rvLuckyDrawContent, @NonNull Space spaceLuckyDraw2,
      @NonNull TextView tvLuckyDrawBalanceCoin,
      @NonNull TextView tvLuckyDrawNextRechargeFreeLabel,
      @NonNull TextView tvLuckyDrawOneTimeCoinCost,
      @NonNull TextView tvLuckyDrawOneTimeFreeLabel, @NonNull ImageView tvLuckyDrawOneTimeImg,
      @NonNull TextView tvLuckyDrawRecharge, @NonNull TextView tvLuckyDrawTenTimesCoinCost,
      @NonNull ImageView tvLuckyDrawTenTimesImg) {
    this.rootView = rootView;
    this.avatarLuckyDraw = avatarLuckyDraw;
    this.btnLuckyDrawOneTime = btnLuckyDrawOneTime;
    this.btnLuckyDrawTenTimes = btnLuckyDrawTenTimes;
    this.clLuckyDrawContentContainer = clLuckyDrawContentContainer;
    this.clLuckyDrawContentRoot = clLuckyDrawContentRoot;
    this.flLuckyDrawScrollArea = flLuckyDrawScrollArea;
    this.flipper = flipper;
    this.group1LuckyDraw = group1LuckyDraw;
    this.ivLuckyDrawContentBg = ivLuckyDrawContentBg;
    this.ivLuckyDrawContentGoldenBg = ivLuckyDrawContentGoldenBg;
    this.ivLuckyDrawHeadImg = ivLuckyDrawHeadImg;
    this.ivLuckyDrawHeadText = ivLuckyDrawHeadText;
    this.ivLuckyDrawHistory = ivLuckyDrawHistory;
    this.ivLuckyDrawRules = ivLuckyDrawRules;
    this.pbLuckyDrawLoading = pbLuckyDrawLoading;
    this.resultView = resultView;
    this.rvLuckyDrawContent = rvLuckyDrawContent;
    this.spaceLuckyDraw2 = spaceLuckyDraw2;
    this.tvLuckyDrawBalanceCoin = tvLuckyDrawBalanceCoin;
    this.tvLuckyDrawNextRechargeFreeLabel = tvLuckyDrawNextRechargeFreeLabel;
    this.tvLuckyDrawOneTimeCoinCost = tvLuckyDrawOneTimeCoinCost;
    this.tvLuckyDrawOneTimeFreeLabel = tvLuckyDrawOneTimeFreeLabel;
    this.tvLuckyDrawOneTimeImg = tvLuckyDrawOneTimeImg;
    this.tvLuckyDrawRecharge = tvLuckyDrawRecharge;
    this.tvLuckyDrawTenTimesCoinCost = tvLuckyDrawTenTimesCoinCost;
    this.tvLuckyDrawTenTimesImg = tvLuckyDrawTenTimesImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still shapes the root's layout params,
    // and adding the view is left to the explicit addView below, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_lucky_draw, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after an early break it holds the ID of the view that was
    // not found.
    int id;
    // Every break leaves the block and falls to the throw; only a run in which all lookups succeed
    // reaches the return.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both avatar_lucky_draw and a
      // later ID are absent, only avatar_lucky_draw is reported.
      id = R.id.avatar_lucky_draw;
      // A view of a different class under this ID throws ClassCastException at the cast. A null
      // result passes the cast and is handled by the check.
      AvatarBoxView avatarLuckyDraw = (AvatarBoxView) WebViewUtils.findViewByIdRecursive(R.id.avatar_lucky_draw, rootView);
      if (avatarLuckyDraw == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw_one_time;
      ConstraintLayout btnLuckyDrawOneTime = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.btn_lucky_draw_one_time, rootView);
      if (btnLuckyDrawOneTime == null) {
        break missingId;
      }

      id = R.id.btn_lucky_draw_ten_times;
      ConstraintLayout btnLuckyDrawTenTimes = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.btn_lucky_draw_ten_times, rootView);
      if (btnLuckyDrawTenTimes == null) {
        break missingId;
      }

      id = R.id.cl_lucky_draw_content_container;
      ConstraintLayout clLuckyDrawContentContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_lucky_draw_content_container, rootView);
      if (clLuckyDrawContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_lucky_draw_content_root;
      ConstraintLayout clLuckyDrawContentRoot = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cl_lucky_draw_content_root, rootView);
      if (clLuckyDrawContentRoot == null) {
        break missingId;
      }

      id = R.id.fl_lucky_draw_scroll_area;
      BlockTouchLayout flLuckyDrawScrollArea = (BlockTouchLayout) WebViewUtils.findViewByIdRecursive(R.id.fl_lucky_draw_scroll_area, rootView);
      if (flLuckyDrawScrollArea == null) {
        break missingId;
      }

      id = R.id.flipper;
      CustomViewFlipper flipper = (CustomViewFlipper) WebViewUtils.findViewByIdRecursive(R.id.flipper, rootView);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.group1_lucky_draw;
      // Looked up like a drawn view; if the Group is dropped from the layout, bind fails here.
      Group group1LuckyDraw = (Group) WebViewUtils.findViewByIdRecursive(R.id.group1_lucky_draw, rootView);
      if (group1LuckyDraw == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_content_bg;
      BaseImageView ivLuckyDrawContentBg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_content_bg, rootView);
      if (ivLuckyDrawContentBg == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_content_golden_bg;
      BaseImageView ivLuckyDrawContentGoldenBg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_content_golden_bg, rootView);
      if (ivLuckyDrawContentGoldenBg == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_head_img;
      BaseImageView ivLuckyDrawHeadImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_head_img, rootView);
      if (ivLuckyDrawHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_head_text;
      TextView ivLuckyDrawHeadText = (TextView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_head_text, rootView);
      if (ivLuckyDrawHeadText == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_history;
      ImageView ivLuckyDrawHistory = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_history, rootView);
      if (ivLuckyDrawHistory == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_rules;
      ImageView ivLuckyDrawRules = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_lucky_draw_rules, rootView);
      if (ivLuckyDrawRules == null) {
        break missingId;
      }

      id = R.id.pb_lucky_draw_loading;
      ProgressBar pbLuckyDrawLoading = (ProgressBar) WebViewUtils.findViewByIdRecursive(R.id.pb_lucky_draw_loading, rootView);
      if (pbLuckyDrawLoading == null) {
        break missingId;
      }

      id = R.id.result_view;
      // Cast to the custom result view class; the XML element with this ID must be that class for
      // the cast to succeed.
      LuckyDrawResultView resultView = (LuckyDrawResultView) WebViewUtils.findViewByIdRecursive(R.id.result_view, rootView);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.rv_lucky_draw_content;
      RecyclerView rvLuckyDrawContent = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_lucky_draw_content, rootView);
      if (rvLuckyDrawContent == null) {
        break missingId;
      }

      id = R.id.space_lucky_draw2;
      // Required even though it only takes up space; bind has no optional views.
      Space spaceLuckyDraw2 = (Space) WebViewUtils.findViewByIdRecursive(R.id.space_lucky_draw2, rootView);
      if (spaceLuckyDraw2 == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_balance_coin;
      TextView tvLuckyDrawBalanceCoin = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_balance_coin, rootView);
      if (tvLuckyDrawBalanceCoin == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_next_recharge_free_label;
      TextView tvLuckyDrawNextRechargeFreeLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_next_recharge_free_label, rootView);
      if (tvLuckyDrawNextRechargeFreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_one_time_coin_cost;
      TextView tvLuckyDrawOneTimeCoinCost = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_one_time_coin_cost, rootView);
      if (tvLuckyDrawOneTimeCoinCost == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_one_time_free_label;
      TextView tvLuckyDrawOneTimeFreeLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_one_time_free_label, rootView);
      if (tvLuckyDrawOneTimeFreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_one_time_img;
      ImageView tvLuckyDrawOneTimeImg = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_one_time_img, rootView);
      if (tvLuckyDrawOneTimeImg == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_recharge;
      TextView tvLuckyDrawRecharge = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_recharge, rootView);
      if (tvLuckyDrawRecharge == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_ten_times_coin_cost;
      TextView tvLuckyDrawTenTimesCoinCost = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_ten_times_coin_cost, rootView);
      if (tvLuckyDrawTenTimesCoinCost == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_ten_times_img;
      ImageView tvLuckyDrawTenTimesImg = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.tv_lucky_draw_ten_times_img, rootView);
      if (tvLuckyDrawTenTimesImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup, so a root of
      // another class is detected last and reported as a ClassCastException rather than a missing
      // ID.
      return new DialogLuckyDrawBinding((ConstraintLayout) rootView, avatarLuckyDraw,
          btnLuckyDrawOneTime, btnLuckyDrawTenTimes, clLuckyDrawContentContainer,
          clLuckyDrawContentRoot, flLuckyDrawScrollArea, flipper, group1LuckyDraw,
          ivLuckyDrawContentBg, ivLuckyDrawContentGoldenBg, ivLuckyDrawHeadImg, ivLuckyDrawHeadText,
          ivLuckyDrawHistory, ivLuckyDrawRules, pbLuckyDrawLoading, resultView, rvLuckyDrawContent,
          spaceLuckyDraw2, tvLuckyDrawBalanceCoin, tvLuckyDrawNextRechargeFreeLabel,
          tvLuckyDrawOneTimeCoinCost, tvLuckyDrawOneTimeFreeLabel, tvLuckyDrawOneTimeImg,
          tvLuckyDrawRecharge, tvLuckyDrawTenTimesCoinCost, tvLuckyDrawTenTimesImg);
    }
    // getResourceName turns the stored numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised when bind runs, so a missing view shows up when the dialog's views are bound rather
    // than at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
