/*
 * Fills the router's table with the family group's twelve routes: eleven activities and one
 * provider. Each call builds new parameter-map objects from the ARouter$$Group$$family$a through
 * $g classes and attaches one to each route that takes parameters. Every key is a full path
 * beginning with /family, matching the group argument. Because Map.put replaces the value for an
 * existing key, a second entry with the same path would overwrite the first without any error.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.family.FamilyProviderImpl;
import club.dratenia.mgvoice.family.create.CreateFamilyActivity;
import club.dratenia.mgvoice.family.earnings.FamilyEarningActivity;
import club.dratenia.mgvoice.family.home.FamilyHomeActivity;
import club.dratenia.mgvoice.family.home.members.FamilyMembersActivity;
import club.dratenia.mgvoice.family.home.members.SearchMemberActivity;
import club.dratenia.mgvoice.family.home.room.FamilyRoomActivity;
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity;
import club.dratenia.mgvoice.family.rank.FamilyRankActivity;
import club.dratenia.mgvoice.family.rank.members.FMRankActivity;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$family implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra is 1 for this route and for /family/setting, while the other ten family routes use
    // Integer.MIN_VALUE; changing it alters what any reader of the route's extra sees.
    atlas.put("/family/create", RouteMeta.build(RouteType.ACTIVITY, CreateFamilyActivity.class, "/family/create", "family", null, -1, 1));
    atlas.put("/family/earning", RouteMeta.build(RouteType.ACTIVITY, FamilyEarningActivity.class, "/family/earning", "family", null, -1, -2147483648));
    // A route with parameters gets its own new map whose keys name the route's parameters and
    // whose values are their codes; routes passing null declare none.
    atlas.put("/family/family_rank_page", RouteMeta.build(RouteType.ACTIVITY, FamilyRankActivity.class, "/family/family_rank_page", "family", new ARouter$$Group$$family$a(), -1, -2147483648));
    atlas.put("/family/home", RouteMeta.build(RouteType.ACTIVITY, FamilyHomeActivity.class, "/family/home", "family", new ARouter$$Group$$family$b(), -1, -2147483648));
    atlas.put("/family/member_rank_page", RouteMeta.build(RouteType.ACTIVITY, FMRankActivity.class, "/family/member_rank_page", "family", new ARouter$$Group$$family$c(), -1, -2147483648));
    atlas.put("/family/members", RouteMeta.build(RouteType.ACTIVITY, FamilyMembersActivity.class, "/family/members", "family", new ARouter$$Group$$family$d(), -1, -2147483648));
    atlas.put("/family/members/search", RouteMeta.build(RouteType.ACTIVITY, SearchMemberActivity.class, "/family/members/search", "family", new ARouter$$Group$$family$e(), -1, -2147483648));
    atlas.put("/family/notifications", RouteMeta.build(RouteType.ACTIVITY, FamilyNotificationsActivity.class, "/family/notifications", "family", null, -1, -2147483648));
    // FamilyProviderImpl is registered under a path like the pages around it, but
    // RouteType.PROVIDER marks it as a provider rather than an activity.
    atlas.put("/family/provider", RouteMeta.build(RouteType.PROVIDER, FamilyProviderImpl.class, "/family/provider", "family", null, -1, -2147483648));
    atlas.put("/family/room", RouteMeta.build(RouteType.ACTIVITY, FamilyRoomActivity.class, "/family/room", "family", new ARouter$$Group$$family$f(), -1, -2147483648));
    atlas.put("/family/setting", RouteMeta.build(RouteType.ACTIVITY, FamilySettingActivity.class, "/family/setting", "family", null, -1, 1));
    atlas.put("/family/setting/edit", RouteMeta.build(RouteType.ACTIVITY, FamilyTextEditActivity.class, "/family/setting/edit", "family", new ARouter$$Group$$family$g(), -1, -2147483648));
  }
}
