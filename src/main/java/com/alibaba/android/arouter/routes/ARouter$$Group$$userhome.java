/*
 * Registers the "userhome" group's one provider, UserHomeProvider at /userhome/userhome_provider,
 * with no parameter map. ARouter creates it on the first lookup of that path and reuses the
 * instance afterwards.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.m_userhome.provider.UserHomeProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$userhome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/userhome/userhome_provider", RouteMeta.build(RouteType.PROVIDER, UserHomeProvider.class, "/userhome/userhome_provider", "userhome", null, -1, -2147483648));
  }
}
