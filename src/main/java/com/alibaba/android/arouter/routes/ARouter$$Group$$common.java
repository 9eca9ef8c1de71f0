/*
 * Adds the single activity route /common/rules to the router's table, giving it a fresh
 * ARouter$$Group$$common$a parameter map on every call so no two entries share one map object.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.core.RulesActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/rules", RouteMeta.build(RouteType.ACTIVITY, RulesActivity.class, "/common/rules", "common", new ARouter$$Group$$common$a(), -1, -2147483648));
  }
}
