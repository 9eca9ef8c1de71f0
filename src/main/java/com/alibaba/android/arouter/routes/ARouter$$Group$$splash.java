/*
 * Registers the "splash" group: a ConfigProvider provider at /splash/provider/config_time_correct
 * and the SplashActivity route. Both have no parameter map, priority -1 and extras
 * Integer.MIN_VALUE, and ARouter loads them into the atlas when a /splash path is first resolved.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.config.ConfigProvider;
import club.dratenia.mgvoice.splash.SplashActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/provider/config_time_correct", RouteMeta.build(RouteType.PROVIDER, ConfigProvider.class, "/splash/provider/config_time_correct", "splash", null, -1, -2147483648));
    atlas.put("/splash/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splash", "splash", null, -1, -2147483648));
  }
}
