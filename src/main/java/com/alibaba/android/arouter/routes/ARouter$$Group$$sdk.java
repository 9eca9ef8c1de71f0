/*
 * Registers the two providers of the "sdk" group, ARouterDegradeService and
 * TorririxSerializeService, under /sdk paths with no parameter map and the default extras value
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.core.arouter.service.ARouterDegradeService;
import club.dratenia.mgvoice.core.arouter.service.TorririxSerializeService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$sdk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sdk/degrade_service", RouteMeta.build(RouteType.PROVIDER, ARouterDegradeService.class, "/sdk/degrade_service", "sdk", null, -1, -2147483648));
    atlas.put("/sdk/serialize", RouteMeta.build(RouteType.PROVIDER, TorririxSerializeService.class, "/sdk/serialize", "sdk", null, -1, -2147483648));
  }
}
