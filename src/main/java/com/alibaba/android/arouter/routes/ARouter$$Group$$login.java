/*
 * Registers the login group's seven routes, six activities plus the provider
 * UserCenterProviderImpl, keyed by path in the map passed to loadInto. Three routes (account_bind,
 * country_list and main) get a newly built parameter map; the rest pass null, so they declare no
 * parameter codes. All seven use priority -1 and extra Integer.MIN_VALUE, so none is set apart by
 * its extra.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.m_login.AccountActivity;
import club.dratenia.mgvoice.m_login.AccountBindActivity;
import club.dratenia.mgvoice.m_login.AccountPhoneBindPlaceHolderActivity;
import club.dratenia.mgvoice.m_login.ChangePasswordActivity;
import club.dratenia.mgvoice.m_login.CountryCodeSelectActivity;
import club.dratenia.mgvoice.m_login.LoginSelectionActivity;
import club.dratenia.mgvoice.m_login.UserCenterProviderImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/login/account", "login", null, -1, -2147483648));
    atlas.put("/login/account_bind", RouteMeta.build(RouteType.ACTIVITY, AccountBindActivity.class, "/login/account_bind", "login", new ARouter$$Group$$login$a(), -1, -2147483648));
    atlas.put("/login/account_place", RouteMeta.build(RouteType.ACTIVITY, AccountPhoneBindPlaceHolderActivity.class, "/login/account_place", "login", null, -1, -2147483648));
    atlas.put("/login/change_psw", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/login/change_psw", "login", null, -1, -2147483648));
    atlas.put("/login/country_list", RouteMeta.build(RouteType.ACTIVITY, CountryCodeSelectActivity.class, "/login/country_list", "login", new ARouter$$Group$$login$b(), -1, -2147483648));
    // The provider shares the login group with the pages and is found by its path,
    // /login/login_provider, like any other route.
    atlas.put("/login/login_provider", RouteMeta.build(RouteType.PROVIDER, UserCenterProviderImpl.class, "/login/login_provider", "login", null, -1, -2147483648));
    atlas.put("/login/main", RouteMeta.build(RouteType.ACTIVITY, LoginSelectionActivity.class, "/login/main", "login", new ARouter$$Group$$login$c(), -1, -2147483648));
  }
}
