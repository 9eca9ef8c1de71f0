/*
 * Binds the activity_family_earning layout to typed fields, so callers can reach its views without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves each
 * id in a fixed order and casts each match to its declared widget type. It also wraps the included
 * guild-member row in that row's own binding, then passes everything to the private constructor.
 * The first id that resolves to null stops the sequence with a NullPointerException naming that
 * id, so any returned instance has every field set.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference for each required view of the layout. Every field is final and assigned once
 * in the constructor, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityFamilyEarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnJoinInBg;

  @NonNull
  public final FrameLayout familyEarningContent;

  /**
   * This field holds the nested binding, not the row's view; use its getRoot() to reach the
   * included view itself.
   */
  @NonNull
  public final ItemFamilyGuildMembersItemBinding familyGuildMembersItemBottom;

  @NonNull
  public final ImageView ivFamilyHomeBack;

  /**
   * The text fields come in pairs, each name appearing once plain and once with a Desc suffix.
   * bind looks up both members of a pair separately, so removing either id from the layout makes
   * bind throw.
   */
  @NonNull
  public final TextView tvCanGetGold;

  @NonNull
  public final TextView tvCanGetGoldDesc;

  @NonNull
  public final TextView tvCurentMonthStarLevel;

  @NonNull
  public final TextView tvCurentMonthStarLevelDesc;

  @NonNull
  public final TextView tvMemberMonCharm;

  @NonNull
  public final TextView tvMemberMonCharmDesc;

  @NonNull
  public final TextView tvMemberMonRank;

  @NonNull
  public final TextView tvMemberMonRankDesc;

  @NonNull
  public final TextView tvMemberTodayCharm;

  @NonNull
  public final TextView tvMemberTodayCharmDesc;

  @NonNull
  public final TextView tvMemberTodayRank;

  @NonNull
  public final TextView tvMemberTodayRankDesc;

  @NonNull
  public final TextView tvMemberTotalCharm;

  @NonNull
  public final TextView tvMemberTotalCharmDesc;

  @NonNull
  public final TextView tvMemberTotalRank;

  @NonNull
  public final TextView tvMemberTotalRankDesc;

  @NonNull
  public final ImageView userHomeMoreOperate;

  @NonNull
  public final View viewEarningHeadBg;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null before calling it.
   */
  private ActivityFamilyEarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnJoinInBg, @NonNull FrameLayout familyEarningContent,
      @NonNull ItemFamilyGuildMembersItemBinding familyGuildMembersItemBottom,
      @NonNull ImageView ivFamilyHomeBack, @NonNull TextView tvCanGetGold,
      @NonNull TextView tvCanGetGoldDesc, @NonNull TextView tvCurentMonthStarLevel,
      @NonNull TextView tvCurentMonthStarLevelDesc, @NonNull TextView tvMemberMonCharm,
      @NonNull TextView tvMemberMonCharmDesc, @NonNull TextView tvMemberMonRank,
      @NonNull TextView tvMemberMonRankDesc, @NonNull TextView tvMemberTodayCharm,
      @NonNull TextView tvMemberTodayCharmDesc, @NonNull TextView tvMemberTodayRank,
      @NonNull TextView tvMemberTodayRankDesc, @NonNull TextView tvMemberTotalCharm,
      @NonNull TextView tvMemberTotalCharmDesc, @NonNull TextView tvMemberTotalRank,
      @NonNull TextView tvMemberTotalRankDesc, @NonNull ImageView userHomeMoreOperate,
      @NonNull View viewEarningHeadBg) {
    this.rootView = rootView;
    this.btnJoinInBg = btnJoinInBg;
    this.familyEarningContent = familyEarningContent;
    this.familyGuildMembersItemBottom = familyGuildMembersItemBottom;
    this.ivFamilyHomeBack = ivFamilyHomeBack;
    this.tvCanGetGold = tvCanGetGold;
    this.tvCanGetGoldDesc = tvCanGetGoldDesc;
    this.tvCurentMonthStarLevel = tvCurentMonthStarLevel;
    this.tvCurentMonthStarLevelDesc = tvCurentMonthStarLevelDesc;
    this.tvMemberMonCharm = tvMemberMonCharm;
    this.tvMemberMonCharmDesc = tvMemberMonCharmDesc;
    this.tvMemberMonRank = tvMemberMonRank;
    this.tvMemberMonRankDesc = tvMemberMonRankDesc;
    this.tvMemberTodayCharm = tvMemberTodayCharm;
    this.tvMemberTodayCharmDesc = tvMemberTodayCharmDesc;
    this.tvMemberTodayRank = tvMemberTodayRank;
    this.tvMemberTodayRankDesc = tvMemberTodayRankDesc;
    this.tvMemberTotalCharm = tvMemberTotalCharm;
    this.tvMemberTotalCharmDesc = tvMemberTotalCharmDesc;
    this.tvMemberTotalRank = tvMemberTotalRank;
    this.tvMemberTotalRankDesc = tvMemberTotalRankDesc;
    this.userHomeMoreOperate = userHomeMoreOperate;
    this.viewEarningHeadBg = viewEarningHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, and any attaching is done by hand below. Passing parent
    // still lets the inflater size the root for that parent's type. For example, inflate(inflater,
    // container, true) builds the tree with container's layout params, then calls
    // container.addView(root) once.
    View root = inflater.inflate(R.layout.activity_family_earning, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is raised with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyEarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block's last statement returns the binding, so the code below the block is reached only
    // through a break, that is, only when a view is missing.
    missingId: {
      id = R.id.btn_join_in_bg;
      // A null result from WebViewUtils.findViewByIdRecursive counts as a missing view. The
      // lookups run in declaration order, so if two ids are missing, only the earlier one is
      // reported.
      View btnJoinInBg = WebViewUtils.findViewByIdRecursive(R.id.btn_join_in_bg, rootView);
      if (btnJoinInBg == null) {
        break missingId;
      }

      id = R.id.family_earning_content;
      // The cast comes before the null check, so a view of the wrong class under this id raises
      // ClassCastException instead of the missing-view exception.
      FrameLayout familyEarningContent = (FrameLayout) WebViewUtils.findViewByIdRecursive(R.id.family_earning_content, rootView);
      if (familyEarningContent == null) {
        break missingId;
      }

      id = R.id.family_guild_members_item_bottom;
      View familyGuildMembersItemBottom = WebViewUtils.findViewByIdRecursive(R.id.family_guild_members_item_bottom, rootView);
      if (familyGuildMembersItemBottom == null) {
        break missingId;
      }
      // The nested row is bound right after its lookup and before iv_family_home_back is resolved,
      // so anything thrown by ItemFamilyGuildMembersItemBinding.bind surfaces ahead of any later
      // missing id.
      ItemFamilyGuildMembersItemBinding binding_familyGuildMembersItemBottom = ItemFamilyGuildMembersItemBinding.bind(familyGuildMembersItemBottom);

      id = R.id.iv_family_home_back;
      ImageView ivFamilyHomeBack = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_family_home_back, rootView);
      if (ivFamilyHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_can_get_gold;
      TextView tvCanGetGold = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_can_get_gold, rootView);
      if (tvCanGetGold == null) {
        break missingId;
      }

      id = R.id.tv_can_get_gold_desc;
      TextView tvCanGetGoldDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_can_get_gold_desc, rootView);
      if (tvCanGetGoldDesc == null) {
        break missingId;
      }

      id = R.id.tv_curent_month_star_level;
      TextView tvCurentMonthStarLevel = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_curent_month_star_level, rootView);
      if (tvCurentMonthStarLevel == null) {
        break missingId;
      }

      id = R.id.tv_curent_month_star_level_desc;
      TextView tvCurentMonthStarLevelDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_curent_month_star_level_desc, rootView);
      if (tvCurentMonthStarLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_mon_charm;
      TextView tvMemberMonCharm = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_mon_charm, rootView);
      if (tvMemberMonCharm == null) {
        break missingId;
      }

      id = R.id.tv_member_mon_charm_desc;
      TextView tvMemberMonCharmDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_mon_charm_desc, rootView);
      if (tvMemberMonCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_mon_rank;
      TextView tvMemberMonRank = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_mon_rank, rootView);
      if (tvMemberMonRank == null) {
        break missingId;
      }

      id = R.id.tv_member_mon_rank_desc;
      TextView tvMemberMonRankDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_mon_rank_desc, rootView);
      if (tvMemberMonRankDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_today_charm;
      TextView tvMemberTodayCharm = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_today_charm, rootView);
      if (tvMemberTodayCharm == null) {
        break missingId;
      }

      id = R.id.tv_member_today_charm_desc;
      TextView tvMemberTodayCharmDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_today_charm_desc, rootView);
      if (tvMemberTodayCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_today_rank;
      TextView tvMemberTodayRank = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_today_rank, rootView);
      if (tvMemberTodayRank == null) {
        break missingId;
      }

      id = R.id.tv_member_today_rank_desc;
      TextView tvMemberTodayRankDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_today_rank_desc, rootView);
      if (tvMemberTodayRankDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_total_charm;
      TextView tvMemberTotalCharm = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_total_charm, rootView);
      if (tvMemberTotalCharm == null) {
        break missingId;
      }

      id = R.id.tv_member_total_charm_desc;
      TextView tvMemberTotalCharmDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_total_charm_desc, rootView);
      if (tvMemberTotalCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_total_rank;
      TextView tvMemberTotalRank = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_total_rank, rootView);
      if (tvMemberTotalRank == null) {
        break missingId;
      }

      id = R.id.tv_member_total_rank_desc;
      TextView tvMemberTotalRankDesc = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_member_total_rank_desc, rootView);
      if (tvMemberTotalRankDesc == null) {
        break missingId;
      }

      id = R.id.user_home_more_operate;
      ImageView userHomeMoreOperate = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.user_home_more_operate, rootView);
      if (userHomeMoreOperate == null) {
        break missingId;
      }

      id = R.id.view_earning_head_bg;
      View viewEarningHeadBg = WebViewUtils.findViewByIdRecursive(R.id.view_earning_head_bg, rootView);
      if (viewEarningHeadBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded, so
      // a root of another class still fails at this point with ClassCastException. The arguments
      // must follow the constructor's parameter order exactly: many share the TextView type, so a
      // swap would still compile.
      return new ActivityFamilyEarningBinding((ConstraintLayout) rootView, btnJoinInBg,
          familyEarningContent, binding_familyGuildMembersItemBottom, ivFamilyHomeBack,
          tvCanGetGold, tvCanGetGoldDesc, tvCurentMonthStarLevel, tvCurentMonthStarLevelDesc,
          tvMemberMonCharm, tvMemberMonCharmDesc, tvMemberMonRank, tvMemberMonRankDesc,
          tvMemberTodayCharm, tvMemberTodayCharmDesc, tvMemberTodayRank, tvMemberTodayRankDesc,
          tvMemberTotalCharm, tvMemberTotalCharmDesc, tvMemberTotalRank, tvMemberTotalRankDesc,
          userHomeMoreOperate, viewEarningHeadBg);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a qualified name, so a missing tv_can_get_gold gives a message ending in
    // id/tv_can_get_gold.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a fully populated binding or this exception, never a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
