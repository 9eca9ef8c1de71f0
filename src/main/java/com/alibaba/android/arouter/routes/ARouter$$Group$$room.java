/*
 * Registers the routes of the "room" group into the atlas map that ARouter passes in, keyed by
 * path. ARouter calls loadInto the first time a /room path is resolved, then finds each RouteMeta
 * by that key. Each entry gives the route type (activity, fragment or provider) and the
 * destination class. It also gives a map from each parameter name to an ARouter TypeKind ordinal
 * (8 String, 3 int, 9 Serializable), priority -1, and an extras int that interceptors can read
 * from the Postcard.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.m_room.arouter.provider.RoomProviderImpl;
import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity;
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity;
import club.dratenia.mgvoice.m_room.explore.TabExploreFragment2;
import club.dratenia.mgvoice.m_room.explore.TagRoomListActivity;
import club.dratenia.mgvoice.m_room.family.FamilyRoomFragment;
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftProvider;
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity;
import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;
import club.dratenia.mgvoice.m_room.rank.RankActivity;
import club.dratenia.mgvoice.m_room.recommend.CountryListActivity;
import club.dratenia.mgvoice.m_room.recommend.CountryRoomActivity;
import club.dratenia.mgvoice.m_room.recommend.MoreCountryListActivity;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallProvider;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity;
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboHistoryActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomBlackListActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomFeeSetDialogFragment;
import club.dratenia.mgvoice.m_room.room.settings.RoomGreetListActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomGreetUpdateActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomKickMicLickActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomLockSettingsActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomMicCountActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomNameEditActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomNoticeEditActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomSettingsActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomTagSelectActivity;
import club.dratenia.mgvoice.m_room.room.settings.RoomThemeSelectActivity;
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity;
import club.dratenia.mgvoice.m_room.room.supporters.SuperSupportersActivity;
import club.dratenia.mgvoice.m_room.room.user_room_list.UserJoinedRoomListActivity;
import club.dratenia.mgvoice.m_room.roomlist.SearchActivity;
import club.dratenia.mgvoice.m_room.subscribe.ActivityListActivity;
import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$room implements IRouteGroup {
  /**
   * Every put uses the path as its key, so a repeated path would replace the earlier RouteMeta
   * without warning. The group argument "room" must match the first path segment, because ARouter
   * picks which group to load from that segment.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // -2147483648 is Integer.MIN_VALUE, the extras value ARouter records when a route sets none.
    // When parameters come from a URI, ARouter copies and converts only the keys listed in this
    // map into the extras.
    atlas.put("/room/activity_square_list", RouteMeta.build(RouteType.ACTIVITY, ActivityListActivity.class, "/room/activity_square_list", "room", new java.util.HashMap<String, Integer>(){{put("source", 8); }}, -1, -2147483648));
    atlas.put("/room/country_list_page", RouteMeta.build(RouteType.ACTIVITY, CountryListActivity.class, "/room/country_list_page", "room", null, -1, -2147483648));
    // priority is the only int key here; countryCode, countryName and sortType are converted as
    // Strings.
    atlas.put("/room/country_rooms", RouteMeta.build(RouteType.ACTIVITY, CountryRoomActivity.class, "/room/country_rooms", "room", new java.util.HashMap<String, Integer>(){{put("countryCode", 8); put("countryName", 8); put("priority", 3); put("sortType", 8); }}, -1, -2147483648));
    // Extras is 1 here instead of the Integer.MIN_VALUE default. Interceptors such as those in
    // m_core can branch on that value through Postcard.getExtra().
    atlas.put("/room/create", RouteMeta.build(RouteType.ACTIVITY, CreateRoomActivity.class, "/room/create", "room", null, -1, 1));
    atlas.put("/room/daily_sign_in/main", RouteMeta.build(RouteType.ACTIVITY, DailySignInActivity.class, "/room/daily_sign_in/main", "room", null, -1, -2147483648));
    // mf_room_link_target is typed int (3), while link and linkTitle stay Strings.
    atlas.put("/room/edit/announcement", RouteMeta.build(RouteType.ACTIVITY, RoomNoticeEditActivity.class, "/room/edit/announcement", "room", new java.util.HashMap<String, Integer>(){{put("link", 8); put("linkTitle", 8); put("mf_room_link_target", 3); }}, -1, -2147483648));
    // roomOwnerId is declared int (3) while roomId is a String (8), so a URI value for roomOwnerId
    // is read as an integer.
    atlas.put("/room/edit/black_list", RouteMeta.build(RouteType.ACTIVITY, RoomBlackListActivity.class, "/room/edit/black_list", "room", new java.util.HashMap<String, Integer>(){{put("roomId", 8); put("roomOwnerId", 3); put("source", 8); }}, -1, -2147483648));
    // A FRAGMENT route: navigation returns a new instance of the fragment instead of starting an
    // activity. With a null params map, no URI value is type-converted.
    atlas.put("/room/edit/fee", RouteMeta.build(RouteType.FRAGMENT, RoomFeeSetDialogFragment.class, "/room/edit/fee", "room", null, -1, -2147483648));
    atlas.put("/room/edit/name", RouteMeta.build(RouteType.ACTIVITY, RoomNameEditActivity.class, "/room/edit/name", "room", new java.util.HashMap<String, Integer>(){{put("curRoomTitle", 8); put("from", 8); }}, -1, -2147483648));
    atlas.put("/room/edit/room_lock", RouteMeta.build(RouteType.ACTIVITY, RoomLockSettingsActivity.class, "/room/edit/room_lock", "room", new java.util.HashMap<String, Integer>(){{put("mfRoomLockStatus", 8); }}, -1, -2147483648));
    atlas.put("/room/edit/tag", RouteMeta.build(RouteType.ACTIVITY, RoomTagSelectActivity.class, "/room/edit/tag", "room", new java.util.HashMap<String, Integer>(){{put("selectedList", 8); }}, -1, -2147483648));
    atlas.put("/room/edit/theme", RouteMeta.build(RouteType.ACTIVITY, RoomThemeSelectActivity.class, "/room/edit/theme", "room", new java.util.HashMap<String, Integer>(){{put("from", 8); }}, -1, -2147483648));
    // Fragment routes in this group carry extras 2: this one, /room/family and /room/tab.
    atlas.put("/room/explore_tab", RouteMeta.build(RouteType.FRAGMENT, TabExploreFragment2.class, "/room/explore_tab", "room", null, -1, 2));
    atlas.put("/room/family", RouteMeta.build(RouteType.FRAGMENT, FamilyRoomFragment.class, "/room/family", "room", null, -1, 2));
    // ARouter creates a PROVIDER route once and calls its init, then hands back the same instance
    // on later lookups, so a null params map is normal here.
    atlas.put("/room/family_recall_provider", RouteMeta.build(RouteType.PROVIDER, FamilyRecallProvider.class, "/room/family_recall_provider", "room", null, -1, -2147483648));
    // mfRoomUpdate is the only parameter, typed int.
    atlas.put("/room/greet_setting", RouteMeta.build(RouteType.ACTIVITY, RoomGreetListActivity.class, "/room/greet_setting", "room", new java.util.HashMap<String, Integer>(){{put("mfRoomUpdate", 3); }}, -1, -2147483648));
    atlas.put("/room/greet_setting_update", RouteMeta.build(RouteType.ACTIVITY, RoomGreetUpdateActivity.class, "/room/greet_setting_update", "room", new java.util.HashMap<String, Integer>(){{put("mfRoomGreet", 3); }}, -1, -2147483648));
    atlas.put("/room/load_gift", RouteMeta.build(RouteType.PROVIDER, GiftProvider.class, "/room/load_gift", "room", null, -1, -2147483648));
    // Combines extras 1 with a single int parameter, mf_room_from_game_type.
    atlas.put("/room/match", RouteMeta.build(RouteType.ACTIVITY, RoomMatchActivity.class, "/room/match", "room", new java.util.HashMap<String, Integer>(){{put("mf_room_from_game_type", 3); }}, -1, 1));
    atlas.put("/room/mic/count", RouteMeta.build(RouteType.ACTIVITY, RoomMicCountActivity.class, "/room/mic/count", "room", new java.util.HashMap<String, Integer>(){{put("key", 8); }}, -1, -2147483648));
    atlas.put("/room/mike/kick/history", RouteMeta.build(RouteType.ACTIVITY, RoomKickMicLickActivity.class, "/room/mike/kick/history", "room", new java.util.HashMap<String, Integer>(){{put("roomId", 8); }}, -1, -2147483648));
    atlas.put("/room/more_country_list_page", RouteMeta.build(RouteType.ACTIVITY, MoreCountryListActivity.class, "/room/more_country_list_page", "room", new java.util.HashMap<String, Integer>(){{put("countryList", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/room/music_scan", RouteMeta.build(RouteType.ACTIVITY, MusicScanActivity.class, "/room/music_scan", "room", null, -1, -2147483648));
    atlas.put("/room/party/cover/choose", RouteMeta.build(RouteType.ACTIVITY, PartyCoverChooseActivity.class, "/room/party/cover/choose", "room", new java.util.HashMap<String, Integer>(){{put("mfApplyAuthority", 3); put("mfApplyBelow", 8); put("mfApplyNotice", 8); }}, -1, -2147483648));
    // partyConfig is 9, TypeKind.SERIALIZABLE, so the caller passes a Serializable object rather
    // than a String.
    atlas.put("/room/party/create", RouteMeta.build(RouteType.ACTIVITY, PartyCreateActivity.class, "/room/party/create", "room", new java.util.HashMap<String, Integer>(){{put("partyConfig", 9); }}, -1, -2147483648));
    atlas.put("/room/pk_create/search", RouteMeta.build(RouteType.ACTIVITY, PKSearchRoomActivity.class, "/room/pk_create/search", "room", null, -1, -2147483648));
    atlas.put("/room/rank", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/room/rank", "room", null, -1, -2147483648));
    // A room link's query (room_id, is_open_lucky_draw ...) is typed by ARouter$$Group$$room$h, the
    // keys RoomActivity's Autowired reads. This route also carries the extras flag 1.
    atlas.put("/room/room", RouteMeta.build(RouteType.ACTIVITY, RoomActivity.class, "/room/room", "room", new ARouter$$Group$$room$h(), -1, 1));
    // The tags parameter arrives as a String (8) even though it names several tags.
    atlas.put("/room/room_edit", RouteMeta.build(RouteType.ACTIVITY, RoomSettingsActivity.class, "/room/room_edit", "room", new java.util.HashMap<String, Integer>(){{put("tags", 8); }}, -1, -2147483648));
    // tagId is an int (3); tagDesc and tagTitle are Strings.
    atlas.put("/room/room_list_tag", RouteMeta.build(RouteType.ACTIVITY, TagRoomListActivity.class, "/room/room_list_tag", "room", new java.util.HashMap<String, Integer>(){{put("tagDesc", 8); put("tagId", 3); put("tagTitle", 8); }}, -1, -2147483648));
    atlas.put("/room/room_provider", RouteMeta.build(RouteType.PROVIDER, RoomProviderImpl.class, "/room/room_provider", "room", null, -1, -2147483648));
    // A history screen with no parameters, but its extras is 1, which interceptors can inspect.
    atlas.put("/room/roshambo_history", RouteMeta.build(RouteType.ACTIVITY, RoshamboHistoryActivity.class, "/room/roshambo_history", "room", null, -1, 1));
    atlas.put("/room/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/room/search", "room", null, -1, -2147483648));
    // All six parameters are Strings, and the route carries extras 1.
    atlas.put("/room/share/my_friend", RouteMeta.build(RouteType.ACTIVITY, ShareToMyFriendActivity.class, "/room/share/my_friend", "room", new java.util.HashMap<String, Integer>(){{put("image", 8); put("roomId", 8); put("roomName", 8); put("text", 8); put("title", 8); put("url", 8); }}, -1, 1));
    // mfImUserId is typed int (3), unlike userId on /room/user_joined_rooms, which is a String.
    atlas.put("/room/super_supporter", RouteMeta.build(RouteType.ACTIVITY, SuperSupportersActivity.class, "/room/super_supporter", "room", new java.util.HashMap<String, Integer>(){{put("mfImUserId", 3); }}, -1, -2147483648));
    // Same fragment pattern as /room/explore_tab: no parameters and extras 2.
    atlas.put("/room/tab", RouteMeta.build(RouteType.FRAGMENT, TabRoomFragment.class, "/room/tab", "room", null, -1, 2));
    // userId is converted as a String (8).
    atlas.put("/room/user_joined_rooms", RouteMeta.build(RouteType.ACTIVITY, UserJoinedRoomListActivity.class, "/room/user_joined_rooms", "room", new java.util.HashMap<String, Integer>(){{put("userId", 8); }}, -1, -2147483648));
  }
}
