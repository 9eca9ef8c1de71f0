/*
 * Wraps the activity_cp_space layout so callers get typed references to its views instead of
 * looking each one up themselves. The inflate overloads build the view tree from
 * R.layout.activity_cp_space and hand the root to bind, and bind can also be called directly on a
 * tree that is already inflated. bind resolves every required id beneath the root, in a fixed
 * order, and stops at the first one it cannot find by throwing a NullPointerException that names
 * that id. Only a tree in which all forty views are present produces an instance, and its fields
 * never change after that.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Each instance holds one fixed set of view references taken from a single inflated tree, and the
 * private constructor means bind is the only way to get one.
 */
public final class ActivityCpSpaceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind gets it by casting the view it was given, so that
   * view must itself be the NestedScrollView of this layout.
   */
  private final NestedScrollView rootView;

  public final View cpSwitchArea;

  public final ConstraintLayout cpSwitchContainer;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, so callers usually change its
   * visibility to show or hide the views it references all at once.
   */
  public final Group groupCpValue;

  public final ImageView icAvatarPlaceCp;

  public final ImageView icAvatarPlaceMine;

  public final CommonAvatarView icCpAvatar;

  public final ImageView icDragonLeft;

  public final ImageView icDragonRight;

  public final CommonAvatarView icMineAvatar;

  public final ImageView icMore;

  public final ImageView icQuestion;

  public final ImageView ivArrowLeft;

  public final ImageView ivArrowRight;

  public final ImageView ivBack;

  public final BaseImageView ivCurrentLevelIcon;

  public final ImageView ivExpanded;

  public final ImageView ivGoldLine;

  public final ImageView ivKeepCpFlag;

  public final BaseImageView ivKeepsake;

  public final ImageView ivRecord;

  public final AutoPauseLottieView lottieCpLevel;

  public final ProgressBar pbLevelUpgrade;

  public final RecyclerView recyclerViewEquity;

  public final RecyclerView recyclerViewSwitch;

  public final TextView tvCpCountDown;

  public final TextView tvCpDays;

  public final TextView tvCpDays2;

  public final TextView tvCpUsername;

  public final TextView tvCurrentCpLabel;

  public final TextView tvCurrentCpValue;

  public final TextView tvCurrentLevel;

  public final TextView tvKeepCpValue;

  public final TextView tvMineUsername;

  public final TextView tvRemainCount;

  public final TextView tvRemainLabel;

  public final TextView tvRightsLabel;

  public final TextView tvUpgradeCpValue;

  public final View vLine;

  public final View vSwitchBG;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built instance is ever null.
   */
  private ActivityCpSpaceBinding(NestedScrollView rootView, View cpSwitchArea,
      ConstraintLayout cpSwitchContainer, Group groupCpValue,
      ImageView icAvatarPlaceCp, ImageView icAvatarPlaceMine,
      CommonAvatarView icCpAvatar, ImageView icDragonLeft,
      ImageView icDragonRight, CommonAvatarView icMineAvatar,
      ImageView icMore, ImageView icQuestion, ImageView ivArrowLeft,
      ImageView ivArrowRight, ImageView ivBack,
      BaseImageView ivCurrentLevelIcon, ImageView ivExpanded,
      ImageView ivGoldLine, ImageView ivKeepCpFlag,
      BaseImageView ivKeepsake, ImageView ivRecord,
      AutoPauseLottieView lottieCpLevel, ProgressBar pbLevelUpgrade,
      RecyclerView recyclerViewEquity, RecyclerView recyclerViewSwitch,
      TextView tvCpCountDown, TextView tvCpDays, TextView tvCpDays2,
      TextView tvCpUsername, TextView tvCurrentCpLabel,
      TextView tvCurrentCpValue, TextView tvCurrentLevel,
      TextView tvKeepCpValue, TextView tvMineUsername,
      TextView tvRemainCount, TextView tvRemainLabel,
      TextView tvRightsLabel, TextView tvUpgradeCpValue, View vLine,
      View vSwitchBG) {
    this.rootView = rootView;
    this.cpSwitchArea = cpSwitchArea;
    this.cpSwitchContainer = cpSwitchContainer;
    this.groupCpValue = groupCpValue;
    this.icAvatarPlaceCp = icAvatarPlaceCp;
    this.icAvatarPlaceMine = icAvatarPlaceMine;
    this.icCpAvatar = icCpAvatar;
    this.icDragonLeft = icDragonLeft;
    this.icDragonRight = icDragonRight;
    this.icMineAvatar = icMineAvatar;
    this.icMore = icMore;
    this.icQuestion = icQuestion;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivCurrentLevelIcon = ivCurrentLevelIcon;
    this.ivExpanded = ivExpanded;
    this.ivGoldLine = ivGoldLine;
    this.ivKeepCpFlag = ivKeepCpFlag;
    this.ivKeepsake = ivKeepsake;
    this.ivRecord = ivRecord;
    this.lottieCpLevel = lottieCpLevel;
    this.pbLevelUpgrade = pbLevelUpgrade;
    this.recyclerViewEquity = recyclerViewEquity;
    this.recyclerViewSwitch = recyclerViewSwitch;
    this.tvCpCountDown = tvCpCountDown;
    this.tvCpDays = tvCpDays;
    this.tvCpDays2 = tvCpDays2;
    this.tvCpUsername = tvCpUsername;
    this.tvCurrentCpLabel = tvCurrentCpLabel;
    this.tvCurrentCpValue = tvCurrentCpValue;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvKeepCpValue = tvKeepCpValue;
    this.tvMineUsername = tvMineUsername;
    this.tvRemainCount = tvRemainCount;
    this.tvRemainLabel = tvRemainLabel;
    this.tvRightsLabel = tvRightsLabel;
    this.tvUpgradeCpValue = tvUpgradeCpValue;
    this.vLine = vLine;
    this.vSwitchBG = vSwitchBG;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, so callers can use scroll methods
   * on the root without casting it.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a parent's LayoutParams and is not attached to
   * anything; the caller attaches it, for example through setContentView.
   */
  public static ActivityCpSpaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  public static ActivityCpSpaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // without attaching the view; attaching is then done by hand, so this method always has the
    // layout's own root to bind.
    View root = inflater.inflate(R.layout.activity_cp_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only once the root is already in
    // parent.
    return bind(root);
  }

  /**
   * The caller must pass the root of an activity_cp_space tree; a different tree either fails a
   * lookup and throws NullPointerException or fails a cast and throws ClassCastException.
   */
  public static ActivityCpSpaceBinding bind(View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // A labeled block, not a method return, handles failure: every null result breaks out to the
    // shared error code after the block, and reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      // id is set before each lookup, not after, so it already holds the failing id when the break
      // runs.
      id = R.id.cp_switch_area;
      // Every field is found by asking WebViewUtils.findViewByIdRecursive for an id under
      // rootView; a null result counts as a missing view, and no field is optional.
      View cpSwitchArea = WebViewUtils.findViewByIdRecursive(R.id.cp_switch_area, rootView);
      if (cpSwitchArea == null) {
        break missingId;
      }

      id = R.id.cp_switch_container;
      // The cast is checked by the language, so a view with this id that is not a ConstraintLayout
      // throws ClassCastException here rather than reaching the null check.
      ConstraintLayout cpSwitchContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.cp_switch_container, rootView);
      if (cpSwitchContainer == null) {
        break missingId;
      }

      id = R.id.group_cp_value;
      // A Group is found by id like any other view, so it must carry R.id.group_cp_value in the
      // layout.
      Group groupCpValue = (Group) WebViewUtils.findViewByIdRecursive(R.id.group_cp_value, rootView);
      if (groupCpValue == null) {
        break missingId;
      }

      id = R.id.ic_avatar_place_cp;
      ImageView icAvatarPlaceCp = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ic_avatar_place_cp, rootView);
      if (icAvatarPlaceCp == null) {
        break missingId;
      }

      id = R.id.ic_avatar_place_mine;
      ImageView icAvatarPlaceMine = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ic_avatar_place_mine, rootView);
      if (icAvatarPlaceMine == null) {
        break missingId;
      }

      id = R.id.ic_cp_avatar;
      // The avatar ids must resolve to the project's CommonAvatarView type, not to a plain
      // ImageView, or the cast fails.
      CommonAvatarView icCpAvatar = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(R.id.ic_cp_avatar, rootView);
      if (icCpAvatar == null) {
        break missingId;
      }

      id = R.id.ic_dragon_left;
      ImageView icDragonLeft = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ic_dragon_left, rootView);
      if (icDragonLeft == null) {
        break missingId;
      }

      id = R.id.ic_dragon_right;
      ImageView icDragonRight = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ic_dragon_right, rootView);
      if (icDragonRight == null) {
        break missingId;
      }

      id = R.id.ic_mine_avatar;
      CommonAvatarView icMineAvatar = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(R.id.ic_mine_avatar, rootView);
      if (icMineAvatar == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ImageView icMore = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ic_more, rootView);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ic_question;
      ImageView icQuestion = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ic_question, rootView);
      if (icQuestion == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_arrow_left, rootView);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_arrow_right, rootView);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_current_level_icon;
      // Two fields, this one and ivKeepsake, are typed as BaseImageView, so the views with those
      // ids must be instances of that class.
      BaseImageView ivCurrentLevelIcon = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_current_level_icon, rootView);
      if (ivCurrentLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_expanded;
      ImageView ivExpanded = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_expanded, rootView);
      if (ivExpanded == null) {
        break missingId;
      }

      id = R.id.iv_gold_line;
      ImageView ivGoldLine = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_gold_line, rootView);
      if (ivGoldLine == null) {
        break missingId;
      }

      id = R.id.iv_keep_cp_flag;
      ImageView ivKeepCpFlag = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_keep_cp_flag, rootView);
      if (ivKeepCpFlag == null) {
        break missingId;
      }

      id = R.id.iv_keepsake;
      BaseImageView ivKeepsake = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_keepsake, rootView);
      if (ivKeepsake == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_record, rootView);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.lottie_cp_level;
      // The view with this id must be an AutoPauseLottieView for the cast to work.
      AutoPauseLottieView lottieCpLevel = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(R.id.lottie_cp_level, rootView);
      if (lottieCpLevel == null) {
        break missingId;
      }

      id = R.id.pb_level_upgrade;
      ProgressBar pbLevelUpgrade = (ProgressBar) WebViewUtils.findViewByIdRecursive(R.id.pb_level_upgrade, rootView);
      if (pbLevelUpgrade == null) {
        break missingId;
      }

      id = R.id.recycler_view_equity;
      // Both RecyclerViews are only looked up here; no adapter or layout manager is set in this
      // class, so the screen's own code has to configure them.
      RecyclerView recyclerViewEquity = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.recycler_view_equity, rootView);
      if (recyclerViewEquity == null) {
        break missingId;
      }

      id = R.id.recycler_view_switch;
      RecyclerView recyclerViewSwitch = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.recycler_view_switch, rootView);
      if (recyclerViewSwitch == null) {
        break missingId;
      }

      id = R.id.tv_cp_count_down;
      TextView tvCpCountDown = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_cp_count_down, rootView);
      if (tvCpCountDown == null) {
        break missingId;
      }

      id = R.id.tv_cp_days;
      TextView tvCpDays = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_cp_days, rootView);
      if (tvCpDays == null) {
        break missingId;
      }

      id = R.id.tv_cp_days2;
      // tv_cp_days and tv_cp_days2 are separate ids with separate fields, and each is checked on
      // its own.
      TextView tvCpDays2 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_cp_days2, rootView);
      if (tvCpDays2 == null) {
        break missingId;
      }

      id = R.id.tv_cp_username;
      TextView tvCpUsername = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_cp_username, rootView);
      if (tvCpUsername == null) {
        break missingId;
      }

      id = R.id.tv_current_cp_label;
      TextView tvCurrentCpLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_current_cp_label, rootView);
      if (tvCurrentCpLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_cp_value;
      TextView tvCurrentCpValue = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_current_cp_value, rootView);
      if (tvCurrentCpValue == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_current_level, rootView);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_keep_cp_value;
      TextView tvKeepCpValue = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_keep_cp_value, rootView);
      if (tvKeepCpValue == null) {
        break missingId;
      }

      id = R.id.tv_mine_username;
      TextView tvMineUsername = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_mine_username, rootView);
      if (tvMineUsername == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_remain_count, rootView);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_remain_label;
      TextView tvRemainLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_remain_label, rootView);
      if (tvRemainLabel == null) {
        break missingId;
      }

      id = R.id.tv_rights_label;
      TextView tvRightsLabel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_rights_label, rootView);
      if (tvRightsLabel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_cp_value;
      TextView tvUpgradeCpValue = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_upgrade_cp_value, rootView);
      if (tvUpgradeCpValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Fields typed as plain View, such as cpSwitchArea, vLine and vSwitchBG, need no cast, so
      // the only way they can fail is by being absent.
      View vLine = WebViewUtils.findViewByIdRecursive(R.id.v_line, rootView);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_switchBG;
      // This is the last check; after it, every local holds a non-null view of the expected type.
      View vSwitchBG = WebViewUtils.findViewByIdRecursive(R.id.v_switchBG, rootView);
      if (vSwitchBG == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until here, so a root that is not a NestedScrollView
      // throws ClassCastException even when every child id was found.
      return new ActivityCpSpaceBinding((NestedScrollView) rootView, cpSwitchArea,
          cpSwitchContainer, groupCpValue, icAvatarPlaceCp, icAvatarPlaceMine, icCpAvatar,
          icDragonLeft, icDragonRight, icMineAvatar, icMore, icQuestion, ivArrowLeft, ivArrowRight,
          ivBack, ivCurrentLevelIcon, ivExpanded, ivGoldLine, ivKeepCpFlag, ivKeepsake, ivRecord,
          lottieCpLevel, pbLevelUpgrade, recyclerViewEquity, recyclerViewSwitch, tvCpCountDown,
          tvCpDays, tvCpDays2, tvCpUsername, tvCurrentCpLabel, tvCurrentCpValue, tvCurrentLevel,
          tvKeepCpValue, tvMineUsername, tvRemainCount, tvRemainLabel, tvRightsLabel,
          tvUpgradeCpValue, vLine, vSwitchBG);
    }
    // Reached only through a break. For example, if tv_mine_username is absent, id still holds
    // R.id.tv_mine_username, and getResourceName turns it into a full package:type/entry name for
    // the message. This local String reuses the block's label name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; views checked after it are not looked
    // at.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
