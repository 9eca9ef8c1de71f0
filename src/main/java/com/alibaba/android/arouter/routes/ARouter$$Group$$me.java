/*
 * Registers every route of the "me" group by filling the atlas map passed to loadInto, one entry
 * per path. Each entry pairs the path with a RouteMeta that says what the path opens: an activity,
 * the MyProfileFragment, or a provider class. It also carries the group, an optional
 * parameter-type table, a priority and an extra flag. The class keeps no state of its own. The
 * router calls loadInto when this group is first needed and afterwards resolves these paths from
 * the filled map.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.m_userhome.MyProfileFragment;
import club.dratenia.mgvoice.m_userhome.badge.BadgeListActivity;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListActivity;
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity;
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity;
import club.dratenia.mgvoice.m_userhome.income.MyBillActivity;
import club.dratenia.mgvoice.m_userhome.income.RedeemGoldsActivity;
import club.dratenia.mgvoice.m_userhome.language.LanguageSwitchActivity;
import club.dratenia.mgvoice.m_userhome.level.UserAwardedBadgeProvider;
import club.dratenia.mgvoice.m_userhome.level.UserLevelUpgradeProvider;
import club.dratenia.mgvoice.m_userhome.recharge.HalfRechargeActivity;
import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity;
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;
import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity;
import club.dratenia.mgvoice.m_userhome.setting.SettingsMessageActivity;
import club.dratenia.mgvoice.m_userhome.setting.UserBlackActivity;
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity;
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SendUniqueIDRecordsActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminIntroductionActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity;
import club.dratenia.mgvoice.m_userhome.ui.FollowAndFanChooseActivity;
import club.dratenia.mgvoice.m_userhome.ui.FriendChooseActivity;
import club.dratenia.mgvoice.m_userhome.user.BadgeAwardedActivity;
import club.dratenia.mgvoice.m_userhome.user.GiftReceivedActivity;
import club.dratenia.mgvoice.m_userhome.user.TextEditActivity;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;
import club.dratenia.mgvoice.m_userhome.user.vehicle.RoomVehicleDetailActivity;
import club.dratenia.mgvoice.m_userhome.wealth.WealthLevelActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * A path is looked up here only when the group it resolves to is "me", which by default is the
 * first segment of the path, so every path below starts with /me/.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, destination class, path, group,
    // parameter-type table, priority and extra. The path is written twice, as map key and inside
    // the RouteMeta, so change both strings together when renaming a route. A repeated key would
    // quietly replace the earlier entry, because Map.put overwrites. For example,
    // /me/badge_awarded gets the table from ARouter$$Group$$me$f, priority -1 and extra 1.
    atlas.put("/me/badge_awarded", RouteMeta.build(RouteType.ACTIVITY, BadgeAwardedActivity.class, "/me/badge_awarded", "me", new ARouter$$Group$$me$f(), -1, 1));
    // A null table means this route declares no parameter types. Integer.MIN_VALUE is the Route
    // annotation's default extra, meaning no flag was set, unlike the routes that carry 1.
    atlas.put("/me/badge_list", RouteMeta.build(RouteType.ACTIVITY, BadgeListActivity.class, "/me/badge_list", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/bill", RouteMeta.build(RouteType.ACTIVITY, MyBillActivity.class, "/me/bill", "me", null, -1, Integer.MIN_VALUE));
    // The extra flag and the parameter table are set independently: this route has extra 1 but no
    // table, while /me/feedback has a table but the default extra.
    atlas.put("/me/black_list", RouteMeta.build(RouteType.ACTIVITY, UserBlackActivity.class, "/me/black_list", "me", null, -1, 1));
    atlas.put("/me/cp_bind", RouteMeta.build(RouteType.ACTIVITY, CpBindActivity.class, "/me/cp_bind", "me", null, -1, 1));
    atlas.put("/me/cp_bind_select", RouteMeta.build(RouteType.ACTIVITY, CpBindSelectActivity.class, "/me/cp_bind_select", "me", new ARouter$$Group$$me$g(), -1, 1));
    atlas.put("/me/cp_space", RouteMeta.build(RouteType.ACTIVITY, CpSpaceActivity.class, "/me/cp_space", "me", new ARouter$$Group$$me$h(), -1, 1));
    atlas.put("/me/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/me/feedback", "me", new ARouter$$Group$$me$i(), -1, Integer.MIN_VALUE));
    atlas.put("/me/gift_received", RouteMeta.build(RouteType.ACTIVITY, GiftReceivedActivity.class, "/me/gift_received", "me", new ARouter$$Group$$me$j(), -1, 1));
    atlas.put("/me/give_welcome_gift", RouteMeta.build(RouteType.ACTIVITY, GiveWelcomeGiftActivity.class, "/me/give_welcome_gift", "me", new ARouter$$Group$$me$k(), -1, Integer.MIN_VALUE));
    atlas.put("/me/half_recharge", RouteMeta.build(RouteType.ACTIVITY, HalfRechargeActivity.class, "/me/half_recharge", "me", new ARouter$$Group$$me$l(), -1, 1));
    atlas.put("/me/home_page", RouteMeta.build(RouteType.ACTIVITY, UserHomeActivity.class, "/me/home_page", "me", new ARouter$$Group$$me$m(), -1, 1));
    atlas.put("/me/info_edit", RouteMeta.build(RouteType.ACTIVITY, UserInfoEditActivity.class, "/me/info_edit", "me", new ARouter$$Group$$me$n(), -1, 1));
    atlas.put("/me/language", RouteMeta.build(RouteType.ACTIVITY, LanguageSwitchActivity.class, "/me/language", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/medal_ranking_list", RouteMeta.build(RouteType.ACTIVITY, MedalRankingListActivity.class, "/me/medal_ranking_list", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/my_medal", RouteMeta.build(RouteType.ACTIVITY, MyMedalActivity.class, "/me/my_medal", "me", null, -1, Integer.MIN_VALUE));
    // Callers reach RoomVehicleDetailActivity only through the path string my_vehicle, so renaming
    // the class does not change how it is opened.
    atlas.put("/me/my_vehicle", RouteMeta.build(RouteType.ACTIVITY, RoomVehicleDetailActivity.class, "/me/my_vehicle", "me", new ARouter$$Group$$me$a(), -1, 1));
    atlas.put("/me/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/me/recharge", "me", new ARouter$$Group$$me$b(), -1, 1));
    atlas.put("/me/redeem", RouteMeta.build(RouteType.ACTIVITY, RedeemGoldsActivity.class, "/me/redeem", "me", null, -1, Integer.MIN_VALUE));
    // The extra "/search" segment does not change the group; only the first segment selects "me",
    // so nested paths still load from this class.
    atlas.put("/me/search/follow_or_fan", RouteMeta.build(RouteType.ACTIVITY, FollowAndFanChooseActivity.class, "/me/search/follow_or_fan", "me", new ARouter$$Group$$me$c(), -1, Integer.MIN_VALUE));
    atlas.put("/me/search/friend", RouteMeta.build(RouteType.ACTIVITY, FriendChooseActivity.class, "/me/search/friend", "me", new ARouter$$Group$$me$d(), -1, Integer.MIN_VALUE));
    atlas.put("/me/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/me/setting", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/setting_msg", RouteMeta.build(RouteType.ACTIVITY, SettingsMessageActivity.class, "/me/setting_msg", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/setting_privacy", RouteMeta.build(RouteType.ACTIVITY, SettingPrivacyActivity.class, "/me/setting_privacy", "me", null, -1, Integer.MIN_VALUE));
    // All five super_admin routes share the "me" group and carry no tables and default extras, so
    // no flag on the route itself sets them apart.
    atlas.put("/me/super_admin/info", RouteMeta.build(RouteType.ACTIVITY, SuperAdminActivity.class, "/me/super_admin/info", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/super_admin/introduction", RouteMeta.build(RouteType.ACTIVITY, SuperAdminIntroductionActivity.class, "/me/super_admin/introduction", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/super_admin/policy", RouteMeta.build(RouteType.ACTIVITY, SuperAdminPolicyActivity.class, "/me/super_admin/policy", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/super_admin/send_mic", RouteMeta.build(RouteType.ACTIVITY, SuperAdminSendMicCountActivity.class, "/me/super_admin/send_mic", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/super_admin/send_unique_id_records", RouteMeta.build(RouteType.ACTIVITY, SendUniqueIDRecordsActivity.class, "/me/super_admin/send_unique_id_records", "me", null, -1, Integer.MIN_VALUE));
    // As a FRAGMENT route, navigating here returns a MyProfileFragment instance instead of
    // starting an activity. Its extra 2 matches the other /tab routes in the message and ovo
    // groups.
    atlas.put("/me/tab", RouteMeta.build(RouteType.FRAGMENT, MyProfileFragment.class, "/me/tab", "me", null, -1, 2));
    atlas.put("/me/text_edit", RouteMeta.build(RouteType.ACTIVITY, TextEditActivity.class, "/me/text_edit", "me", new ARouter$$Group$$me$e(), -1, Integer.MIN_VALUE));
    // As a PROVIDER route, navigation yields an instance of UserAwardedBadgeProvider, which the
    // router creates once and then reuses, rather than opening a screen.
    atlas.put("/me/user_awarded_badge", RouteMeta.build(RouteType.PROVIDER, UserAwardedBadgeProvider.class, "/me/user_awarded_badge", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/user_greet_setting", RouteMeta.build(RouteType.ACTIVITY, UserGreetListActivity.class, "/me/user_greet_setting", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/user_greet_update", RouteMeta.build(RouteType.ACTIVITY, UserGreetUpdateActivity.class, "/me/user_greet_update", "me", null, -1, Integer.MIN_VALUE));
    // The path says user_level but the destination is WealthLevelActivity; callers depend on the
    // path, not the class name.
    atlas.put("/me/user_level", RouteMeta.build(RouteType.ACTIVITY, WealthLevelActivity.class, "/me/user_level", "me", null, -1, 1));
    atlas.put("/me/user_level_upgrade", RouteMeta.build(RouteType.PROVIDER, UserLevelUpgradeProvider.class, "/me/user_level_upgrade", "me", null, -1, Integer.MIN_VALUE));
  }
}
