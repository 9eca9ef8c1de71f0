/*
 * Registers ARouterPathReplaceService as a provider under /path/replace, the only member of the
 * "path" group, with no parameter table and the default priority and extra.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.core.arouter.interceptor.ARouterPathReplaceService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$path implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/path/replace", RouteMeta.build(RouteType.PROVIDER, ARouterPathReplaceService.class, "/path/replace", "path", null, -1, Integer.MIN_VALUE));
  }
}
