/*
 * Gives typed access to the views of the dialog_limited_time_first_recharge layout, so callers
 * never search the view tree themselves. The two inflate methods build the layout and pass it to
 * bind. A caller that already has the inflated root calls bind directly. bind looks up each child
 * ID in a fixed order under the root and casts it to the field's type, then hands all of them to
 * the private constructor. The first lookup that returns null stops the search and throws a
 * NullPointerException that names that ID. The root itself is cast to ConstraintLayout and used as
 * both getRoot and clRoot.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, which builds one only after every lookup has returned non-null,
 * so each final field is set and fixed once the object exists.
 */
public final class DialogLimitedTimeFirstRechargeBinding implements ViewBinding {
  /**
   * Same object as rootView: bind casts the root it was given instead of searching for this ID, so
   * the layout's root element must be this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopWord;

  @NonNull
  public final LinearLayoutCompat llGoRecharge;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final RecyclerView rvRechargeLevel;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvGolds;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMoreRules;

  @NonNull
  public final TextView tvOldCoins;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvSubTitle3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored as a plain View with no cast in bind, so any view class with this ID is accepted.
   */
  @NonNull
  public final View vBase;

  @NonNull
  public final View vFrame;

  @NonNull
  public final LinearLayoutCompat vTime;

  /**
   * Backs getRoot; kept private so callers reach the root through the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only stores the arguments; all checks for missing views happen in bind before this is called.
   */
  private DialogLimitedTimeFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivTop, @NonNull ImageView ivTopWord,
      @NonNull LinearLayoutCompat llGoRecharge, @NonNull LinearLayoutCompat llMain,
      @NonNull RecyclerView rvGifts, @NonNull RecyclerView rvRechargeLevel,
      @NonNull TextView tvDays, @NonNull TextView tvGolds, @NonNull TextView tvHour,
      @NonNull TextView tvMin, @NonNull TextView tvMoreRules, @NonNull TextView tvOldCoins,
      @NonNull TextView tvRecharge, @NonNull TextView tvSecond, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitle2, @NonNull TextView tvSubTitle3, @NonNull TextView tvTitle,
      @NonNull View vBase, @NonNull View vFrame, @NonNull LinearLayoutCompat vTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivTop = ivTop;
    this.ivTopWord = ivTopWord;
    this.llGoRecharge = llGoRecharge;
    this.llMain = llMain;
    this.rvGifts = rvGifts;
    this.rvRechargeLevel = rvRechargeLevel;
    this.tvDays = tvDays;
    this.tvGolds = tvGolds;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvMoreRules = tvMoreRules;
    this.tvOldCoins = tvOldCoins;
    this.tvRecharge = tvRecharge;
    this.tvSecond = tvSecond;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
    this.tvTitle = tvTitle;
    this.vBase = vBase;
    this.vFrame = vFrame;
    this.vTime = vTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitedTimeFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedTimeFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params for the root, and the returned view stays the inflated root rather than the parent;
    // the add is done by hand below.
    View root = inflater.inflate(R.layout.dialog_limited_time_first_recharge, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedTimeFirstRechargeBinding bind(@NonNull View rootView) {
    // Overwritten just before each lookup, so when the block is left early it still holds the ID
    // whose lookup returned null.
    int id;
    // Any break jumps past the return to the throw below, so reaching the return is the only way
    // out without an exception.
    missingId: {
      // Throws ClassCastException before any child lookup if the given root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_top;
      // A view found under this ID but of another class fails the cast with ClassCastException
      // before the null check is reached; a null result passes the cast and is caught by the
      // check.
      ImageView ivTop = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_top, rootView);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_topWord;
      ImageView ivTopWord = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_topWord, rootView);
      if (ivTopWord == null) {
        break missingId;
      }

      id = R.id.ll_goRecharge;
      LinearLayoutCompat llGoRecharge = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(R.id.ll_goRecharge, rootView);
      if (llGoRecharge == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(R.id.ll_main, rootView);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_gifts, rootView);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.rv_rechargeLevel;
      RecyclerView rvRechargeLevel = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_rechargeLevel, rootView);
      if (rvRechargeLevel == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_days, rootView);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_golds;
      TextView tvGolds = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_golds, rootView);
      if (tvGolds == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_hour, rootView);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_min, rootView);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_moreRules;
      TextView tvMoreRules = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_moreRules, rootView);
      if (tvMoreRules == null) {
        break missingId;
      }

      id = R.id.tv_oldCoins;
      TextView tvOldCoins = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_oldCoins, rootView);
      if (tvOldCoins == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_recharge, rootView);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_second, rootView);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_subTitle, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subTitle2;
      TextView tvSubTitle2 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_subTitle2, rootView);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_subTitle3;
      TextView tvSubTitle3 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_subTitle3, rootView);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_base;
      // No cast, so only a missing view can fail this step.
      View vBase = WebViewUtils.findViewByIdRecursive(R.id.v_base, rootView);
      if (vBase == null) {
        break missingId;
      }

      id = R.id.v_frame;
      View vFrame = WebViewUtils.findViewByIdRecursive(R.id.v_frame, rootView);
      if (vFrame == null) {
        break missingId;
      }

      id = R.id.v_time;
      LinearLayoutCompat vTime = (LinearLayoutCompat) WebViewUtils.findViewByIdRecursive(R.id.v_time, rootView);
      if (vTime == null) {
        break missingId;
      }

      // Casts the root again; it is the same object already held as clRoot.
      return new DialogLimitedTimeFirstRechargeBinding((ConstraintLayout) rootView, clRoot, ivTop,
          ivTopWord, llGoRecharge, llMain, rvGifts, rvRechargeLevel, tvDays, tvGolds, tvHour, tvMin,
          tvMoreRules, tvOldCoins, tvRecharge, tvSecond, tvSubTitle, tvSubTitle2, tvSubTitle3,
          tvTitle, vBase, vFrame, vTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, when bind runs, means a layout that lacks a required view breaks at once
    // instead of at the first later use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
