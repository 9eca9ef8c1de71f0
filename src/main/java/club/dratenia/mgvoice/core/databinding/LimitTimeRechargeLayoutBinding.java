/*
 * Binds the limit_time_recharge_layout layout to fourteen typed child references under a
 * ConstraintLayout root: text views, image views and two LinearLayouts. Both inflate overloads
 * inflate the layout without attaching it, add the root to the parent only when asked, and then
 * call bind. bind resolves each id in a fixed order. It either builds the object with all fourteen
 * children or throws for the first id it cannot find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LimitTimeRechargeLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(). All other fields are public and final, so the binding
   * never changes which views it points to.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout contentContainer;

  public final TextView imageTextMaxCoin;

  public final BaseImageView ivLimitRecharge;

  public final TextView limitHeadTv;

  public final TextView limitMaxCoin;

  public final TextView limitRechageNow;

  public final TextView limitTimeTv;

  public final ImageView limitUpgradeClose;

  public final TextView tvLimitRechageCoinTips;

  public final TextView tvUserLevelUpgrade;

  public final TextView tvUserLevelUpgradeDesc;

  public final LinearLayout upgradeHeadContainer;

  public final TextView upgradeTitle;

  public final BaseImageView upgradeTitleIcon;

  /**
   * Parameter order matches the field order, and bind passes arguments by position. Nine of them
   * are TextView, so swapping two would still compile but would bind the wrong views.
   */
  private LimitTimeRechargeLayoutBinding(ConstraintLayout rootView,
      LinearLayout contentContainer, TextView imageTextMaxCoin,
      BaseImageView ivLimitRecharge, TextView limitHeadTv,
      TextView limitMaxCoin, TextView limitRechageNow,
      TextView limitTimeTv, ImageView limitUpgradeClose,
      TextView tvLimitRechageCoinTips, TextView tvUserLevelUpgrade,
      TextView tvUserLevelUpgradeDesc, LinearLayout upgradeHeadContainer,
      TextView upgradeTitle, BaseImageView upgradeTitleIcon) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageTextMaxCoin = imageTextMaxCoin;
    this.ivLimitRecharge = ivLimitRecharge;
    this.limitHeadTv = limitHeadTv;
    this.limitMaxCoin = limitMaxCoin;
    this.limitRechageNow = limitRechageNow;
    this.limitTimeTv = limitTimeTv;
    this.limitUpgradeClose = limitUpgradeClose;
    this.tvLimitRechageCoinTips = tvLimitRechageCoinTips;
    this.tvUserLevelUpgrade = tvUserLevelUpgrade;
    this.tvUserLevelUpgradeDesc = tvUserLevelUpgradeDesc;
    this.upgradeHeadContainer = upgradeHeadContainer;
    this.upgradeTitle = upgradeTitle;
    this.upgradeTitleIcon = upgradeTitleIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LimitTimeRechargeLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root's layout params from the layout file.
    return inflate(inflater, null, false);
  }

  public static LimitTimeRechargeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false regardless; when attachToParent is true, the code below adds the root and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.limit_time_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of their resource names, which also decides which
   * missing id is reported when several are absent.
   */
  public static LimitTimeRechargeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_text_max_coin;
      TextView imageTextMaxCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageTextMaxCoin == null) {
        break missingId;
      }

      id = R.id.iv_limit_recharge;
      // Any view under this id that is not a BaseImageView throws ClassCastException here instead
      // of the missing-id error.
      BaseImageView ivLimitRecharge = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLimitRecharge == null) {
        break missingId;
      }

      id = R.id.limit_head_tv;
      TextView limitHeadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitHeadTv == null) {
        break missingId;
      }

      id = R.id.limit_max_coin;
      TextView limitMaxCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitMaxCoin == null) {
        break missingId;
      }

      id = R.id.limit_rechage_now;
      TextView limitRechageNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitRechageNow == null) {
        break missingId;
      }

      id = R.id.limit_time_tv;
      TextView limitTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitTimeTv == null) {
        break missingId;
      }

      id = R.id.limit_upgrade_close;
      // Typed as a plain ImageView, unlike the two BaseImageView fields, so any ImageView subclass
      // is accepted under this id.
      ImageView limitUpgradeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (limitUpgradeClose == null) {
        break missingId;
      }

      id = R.id.tv_limit_rechage_coin_tips;
      TextView tvLimitRechageCoinTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimitRechageCoinTips == null) {
        break missingId;
      }

      id = R.id.tv_user_level_upgrade;
      TextView tvUserLevelUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevelUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_user_level_upgrade_desc;
      TextView tvUserLevelUpgradeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevelUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.upgrade_head_container;
      LinearLayout upgradeHeadContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (upgradeHeadContainer == null) {
        break missingId;
      }

      id = R.id.upgrade_title;
      TextView upgradeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_title_icon;
      BaseImageView upgradeTitleIcon = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitleIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups have succeeded.
      return new LimitTimeRechargeLayoutBinding((ConstraintLayout) rootView, contentContainer,
          imageTextMaxCoin, ivLimitRecharge, limitHeadTv, limitMaxCoin, limitRechageNow,
          limitTimeTv, limitUpgradeClose, tvLimitRechageCoinTips, tvUserLevelUpgrade,
          tvUserLevelUpgradeDesc, upgradeHeadContainer, upgradeTitle, upgradeTitleIcon);
    }
    // Example: if limit_time_tv and limit_upgrade_close are both missing, the checks stop at
    // limit_time_tv, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A partly bound object is never returned; the first missing id always ends binding with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
