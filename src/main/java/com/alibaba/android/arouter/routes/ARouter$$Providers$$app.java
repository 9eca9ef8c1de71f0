/*
 * Fills ARouter's provider index so each service is found by the interface it implements rather
 * than by its path. The single method, loadInto, puts seventeen entries into the map the router
 * passes in. Each value is a RouteMeta of type PROVIDER that names the implementing class, its
 * route path and its group. No state is held here: the map belongs to the caller, and the entries
 * take effect only once the router has called loadInto.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.config.ConfigProvider;
import club.dratenia.mgvoice.core.arouter.interceptor.ARouterPathReplaceService;
import club.dratenia.mgvoice.core.arouter.provider.web.IWebProviderIMpl;
import club.dratenia.mgvoice.core.arouter.service.ARouterDegradeService;
import club.dratenia.mgvoice.core.arouter.service.TorririxSerializeService;
import club.dratenia.mgvoice.dialog.HomePageDialogProvider;
import club.dratenia.mgvoice.family.FamilyProviderImpl;
import club.dratenia.mgvoice.m_login.UserCenterProviderImpl;
import club.dratenia.mgvoice.m_message.data.IMDataProviderImpl;
import club.dratenia.mgvoice.m_room.arouter.provider.RoomProviderImpl;
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftProvider;
import club.dratenia.mgvoice.m_room.room.family.recall.FamilyRecallProvider;
import club.dratenia.mgvoice.m_userhome.level.UserAwardedBadgeProvider;
import club.dratenia.mgvoice.m_userhome.level.UserLevelUpgradeProvider;
import club.dratenia.mgvoice.m_userhome.provider.UserHomeProvider;
import club.dratenia.mgvoice.ovo.OvoProviderImpl;
import club.dratenia.mgvoice.store.internal.StoreProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Each provider route under the name of the provider interface it implements, so that
 * navigation(Class) finds the provider by its interface.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Every put uses a distinct key, so the order of the puts does not matter. A second put under an
   * existing key would replace the first, leaving only the later class findable for that
   * interface.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // After the class come the path, the group (here "web", the path's first segment), a null
    // parameter-type map, and then the priority -1 and extra value -2147483648
    // (Integer.MIN_VALUE), which every entry shares.
    providers.put("club.dratenia.lib_ui.widget.webview.IWebProvider", RouteMeta.build(RouteType.PROVIDER, IWebProviderIMpl.class, "/web/provider", "web", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.config.IConfigProvider", RouteMeta.build(RouteType.PROVIDER, ConfigProvider.class, "/splash/provider/config_time_correct", "splash", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.dialog.IHomePageDialogProvider", RouteMeta.build(RouteType.PROVIDER, HomePageDialogProvider.class, "/home/dialog_provider", "home", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.family.IFamilyProvider", RouteMeta.build(RouteType.PROVIDER, FamilyProviderImpl.class, "/family/provider", "family", null, -1, -2147483648));
    // The group follows the path, not the key's package: this family interface lands in group
    // "room" because its path starts with "/room".
    providers.put("club.dratenia.mgvoice.core.arouter.provider.family.IFamilyRecallProvider", RouteMeta.build(RouteType.PROVIDER, FamilyRecallProvider.class, "/room/family_recall_provider", "room", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.gift.IMGiftProvider", RouteMeta.build(RouteType.PROVIDER, GiftProvider.class, "/room/load_gift", "room", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.im.IMDataProvider", RouteMeta.build(RouteType.PROVIDER, IMDataProviderImpl.class, "/message/provider/im", "message", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.ovo.OvoProvider", RouteMeta.build(RouteType.PROVIDER, OvoProviderImpl.class, "/ovo/provider", "ovo", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider", RouteMeta.build(RouteType.PROVIDER, RoomProviderImpl.class, "/room/room_provider", "room", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.store.IStoreProvider", RouteMeta.build(RouteType.PROVIDER, StoreProvider.class, "/store/store_provider", "store", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.userbadge.IAwardedUserBadgeProvider", RouteMeta.build(RouteType.PROVIDER, UserAwardedBadgeProvider.class, "/me/user_awarded_badge", "me", null, -1, -2147483648));
    // Likewise, the user-center interface is served from the "/login" path and the "login" group.
    providers.put("club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterProvider", RouteMeta.build(RouteType.PROVIDER, UserCenterProviderImpl.class, "/login/login_provider", "login", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.userhome.IUserHomeProvider", RouteMeta.build(RouteType.PROVIDER, UserHomeProvider.class, "/userhome/userhome_provider", "userhome", null, -1, -2147483648));
    providers.put("club.dratenia.mgvoice.core.arouter.provider.userlevel.IUserLevelUpgradeProvider", RouteMeta.build(RouteType.PROVIDER, UserLevelUpgradeProvider.class, "/me/user_level_upgrade", "me", null, -1, -2147483648));
    // These last three keys are ARouter's own service interfaces, which the router looks up by
    // class for handling lost routes, rewriting paths and serializing objects. Registering them
    // here is what points the router at this app's implementations.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, ARouterDegradeService.class, "/sdk/degrade_service", "sdk", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, ARouterPathReplaceService.class, "/path/replace", "path", null, -1, -2147483648));
    // TorririxSerializeService is the class the router gets when it needs a SerializationService,
    // for example to turn withObject extras into strings.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, TorririxSerializeService.class, "/sdk/serialize", "sdk", null, -1, -2147483648));
  }
}
