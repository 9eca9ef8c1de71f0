/*
 * Registers IWebProviderIMpl as the only route of the "web" group: a provider at /web/provider
 * with no parameters, priority -1 and the default extras value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.core.arouter.provider.web.IWebProviderIMpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/provider", RouteMeta.build(RouteType.PROVIDER, IWebProviderIMpl.class, "/web/provider", "web", null, -1, -2147483648));
  }
}
