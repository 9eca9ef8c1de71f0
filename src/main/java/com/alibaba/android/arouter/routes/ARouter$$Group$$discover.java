/*
 * Registers the fragment route /discover/tab in group discover, with no parameter map.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.m_discover.TabDiscoverFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra here is 2, not the Integer.MIN_VALUE most routes in these tables use, so anything
    // reading this route's extra sees a distinct value.
    atlas.put("/discover/tab", RouteMeta.build(RouteType.FRAGMENT, TabDiscoverFragment.class, "/discover/tab", "discover", null, -1, 2));
  }
}
