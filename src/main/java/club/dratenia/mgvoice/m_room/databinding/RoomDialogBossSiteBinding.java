/*
 * Holds typed references to the views of the boss-seat dialog layout, so callers reach them as
 * fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.room_dialog_boss_site and hands its root to bind. Bind looks up each required id under
 * that root in a fixed order. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its resource, so a binding object exists only when all eighteen
 * child views were found. The root itself must be a ConstraintLayout, because bind casts it before
 * constructing the binding.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.m_room.room.boss.widget.BossSeatView;

import app.webview.WebViewUtils;

/**
 * All public fields are final and set once in the private constructor, so the object can be kept
 * for as long as the inflated tree lives. No field is looked up again after bind returns.
 */
public final class RoomDialogBossSiteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as a
   * ConstraintLayout, so callers need no cast to add it to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bossSeatProgress;

  @NonNull
  public final BossSeatView bossSiteView;

  @NonNull
  public final DrawableButton btnBossSeatTake;

  @NonNull
  public final ConstraintLayout clBossCoin;

  @NonNull
  public final ConstraintLayout clBossSiteDialogBg;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llBossSeatCountdown;

  @NonNull
  public final LinearLayout llBossSiteDialogDescContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvBossName;

  @NonNull
  public final TextView tvBossSeatCountDown;

  @NonNull
  public final TextView tvBossSeatDialogDesc1;

  @NonNull
  public final TextView tvBossSeatDialogDesc2;

  @NonNull
  public final TextView tvBossSeatDialogDesc3;

  @NonNull
  public final TextView tvBossSeatDialogDesc4;

  @NonNull
  public final TextView tvBossSiteDialogHint;

  @NonNull
  public final TextView tvCoin;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor stores its arguments without checking them again.
   */
  private RoomDialogBossSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bossSeatProgress, @NonNull BossSeatView bossSiteView,
      @NonNull DrawableButton btnBossSeatTake, @NonNull ConstraintLayout clBossCoin,
      @NonNull ConstraintLayout clBossSiteDialogBg, @NonNull Guideline guideLine,
      @NonNull ImageView ivCoin, @NonNull LinearLayout llBossSeatCountdown,
      @NonNull LinearLayout llBossSiteDialogDescContainer, @NonNull Space space,
      @NonNull TextView tvBossName, @NonNull TextView tvBossSeatCountDown,
      @NonNull TextView tvBossSeatDialogDesc1, @NonNull TextView tvBossSeatDialogDesc2,
      @NonNull TextView tvBossSeatDialogDesc3, @NonNull TextView tvBossSeatDialogDesc4,
      @NonNull TextView tvBossSiteDialogHint, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.bossSeatProgress = bossSeatProgress;
    this.bossSiteView = bossSiteView;
    this.btnBossSeatTake = btnBossSeatTake;
    this.clBossCoin = clBossCoin;
    this.clBossSiteDialogBg = clBossSiteDialogBg;
    this.guideLine = guideLine;
    this.ivCoin = ivCoin;
    this.llBossSeatCountdown = llBossSeatCountdown;
    this.llBossSiteDialogDescContainer = llBossSiteDialogDescContainer;
    this.space = space;
    this.tvBossName = tvBossName;
    this.tvBossSeatCountDown = tvBossSeatCountDown;
    this.tvBossSeatDialogDesc1 = tvBossSeatDialogDesc1;
    this.tvBossSeatDialogDesc2 = tvBossSeatDialogDesc2;
    this.tvBossSeatDialogDesc3 = tvBossSeatDialogDesc3;
    this.tvBossSeatDialogDesc4 = tvBossSeatDialogDesc4;
    this.tvBossSiteDialogHint = tvBossSiteDialogHint;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater does not build layout
   * params for the root, so the root's layout attributes apply only once it is later added to a
   * parent.
   */
  @NonNull
  public static RoomDialogBossSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to that
   * parent, while attachToRoot stays false. Attaching is done here with addView when
   * attachToParent is true, so a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static RoomDialogBossSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_boss_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id under rootView in field order and builds the binding only when every
   * lookup succeeds. The order decides which id is reported when several are missing: if both
   * R.id.space and R.id.tv_coin are absent, the message names space because that lookup runs
   * first.
   */
  @NonNull
  public static RoomDialogBossSiteBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.boss_seat_progress;
      ProgressBar bossSeatProgress = WebViewUtils.findViewByIdRecursive(R.id.boss_seat_progress, rootView);
      if (bossSeatProgress == null) {
        break missingId;
      }

      id = R.id.boss_site_view;
      BossSeatView bossSiteView = WebViewUtils.findViewByIdRecursive(R.id.boss_site_view, rootView);
      if (bossSiteView == null) {
        break missingId;
      }

      id = R.id.btn_boss_seat_take;
      DrawableButton btnBossSeatTake = WebViewUtils.findViewByIdRecursive(R.id.btn_boss_seat_take, rootView);
      if (btnBossSeatTake == null) {
        break missingId;
      }

      id = R.id.cl_boss_coin;
      ConstraintLayout clBossCoin = WebViewUtils.findViewByIdRecursive(R.id.cl_boss_coin, rootView);
      if (clBossCoin == null) {
        break missingId;
      }

      id = R.id.cl_boss_site_dialog_bg;
      ConstraintLayout clBossSiteDialogBg = WebViewUtils.findViewByIdRecursive(R.id.cl_boss_site_dialog_bg, rootView);
      if (clBossSiteDialogBg == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = WebViewUtils.findViewByIdRecursive(R.id.guide_line, rootView);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = WebViewUtils.findViewByIdRecursive(R.id.iv_coin, rootView);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_boss_seat_countdown;
      LinearLayout llBossSeatCountdown = WebViewUtils.findViewByIdRecursive(R.id.ll_boss_seat_countdown, rootView);
      if (llBossSeatCountdown == null) {
        break missingId;
      }

      id = R.id.ll_boss_site_dialog_desc_container;
      LinearLayout llBossSiteDialogDescContainer = WebViewUtils.findViewByIdRecursive(R.id.ll_boss_site_dialog_desc_container, rootView);
      if (llBossSiteDialogDescContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = WebViewUtils.findViewByIdRecursive(R.id.space, rootView);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_boss_name;
      TextView tvBossName = WebViewUtils.findViewByIdRecursive(R.id.tv_boss_name, rootView);
      if (tvBossName == null) {
        break missingId;
      }

      id = R.id.tv_boss_seat_count_down;
      TextView tvBossSeatCountDown = WebViewUtils.findViewByIdRecursive(R.id.tv_boss_seat_count_down, rootView);
      if (tvBossSeatCountDown == null) {
        break missingId;
      }

      id = R.id.tv_boss_seat_dialog_desc1;
      TextView tvBossSeatDialogDesc1 = WebViewUtils.findViewByIdRecursive(R.id.tv_boss_seat_dialog_desc1, rootView);
      if (tvBossSeatDialogDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_boss_seat_dialog_desc2;
      TextView tvBossSeatDialogDesc2 = WebViewUtils.findViewByIdRecursive(R.id.tv_boss_seat_dialog_desc2, rootView);
      if (tvBossSeatDialogDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_boss_seat_dialog_desc3;
      TextView tvBossSeatDialogDesc3 = WebViewUtils.findViewByIdRecursive(R.id.tv_boss_seat_dialog_desc3, rootView);
      if (tvBossSeatDialogDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_boss_seat_dialog_desc4;
      TextView tvBossSeatDialogDesc4 = WebViewUtils.findViewByIdRecursive(R.id.tv_boss_seat_dialog_desc4, rootView);
      if (tvBossSeatDialogDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_boss_site_dialog_hint;
      TextView tvBossSiteDialogHint = WebViewUtils.findViewByIdRecursive(R.id.tv_boss_site_dialog_hint, rootView);
      if (tvBossSiteDialogHint == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = WebViewUtils.findViewByIdRecursive(R.id.tv_coin, rootView);
      if (tvCoin == null) {
        break missingId;
      }

      // rootView is cast here rather than checked, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point, after all eighteen children were found.
      return new RoomDialogBossSiteBinding((ConstraintLayout) rootView, bossSeatProgress,
          bossSiteView, btnBossSeatTake, clBossCoin, clBossSiteDialogBg, guideLine, ivCoin,
          llBossSeatCountdown, llBossSiteDialogDescContainer, space, tvBossName, tvBossSeatCountDown,
          tvBossSeatDialogDesc1, tvBossSeatDialogDesc2, tvBossSeatDialogDesc3, tvBossSeatDialogDesc4,
          tvBossSiteDialogHint, tvCoin);
    }
    // Reached only through a break, so id is always assigned by now; getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
