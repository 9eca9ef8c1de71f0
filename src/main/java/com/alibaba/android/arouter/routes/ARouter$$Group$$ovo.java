/*
 * Fills the atlas with the five "ovo" routes: three activities, one provider and one tab fragment,
 * each keyed by its own path. All use the default priority -1, and only the fragment changes the
 * extra.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.ovo.OvoProviderImpl;
import club.dratenia.mgvoice.ovo.call.ui.OvoActivity;
import club.dratenia.mgvoice.ovo.call.ui.OvoNotDisturbActivity;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;
import club.dratenia.mgvoice.ovo.list.TabOvoFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$ovo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ovo/main", RouteMeta.build(RouteType.ACTIVITY, OvoActivity.class, "/ovo/main", "ovo", null, -1, Integer.MIN_VALUE));
    // This is the only ovo route with a parameter table, taken from ARouter$$Group$$ovo$a.
    atlas.put("/ovo/not_disturb", RouteMeta.build(RouteType.ACTIVITY, OvoNotDisturbActivity.class, "/ovo/not_disturb", "ovo", new ARouter$$Group$$ovo$a(), -1, Integer.MIN_VALUE));
    atlas.put("/ovo/provider", RouteMeta.build(RouteType.PROVIDER, OvoProviderImpl.class, "/ovo/provider", "ovo", null, -1, Integer.MIN_VALUE));
    atlas.put("/ovo/settings", RouteMeta.build(RouteType.ACTIVITY, OvoSettingsActivity.class, "/ovo/settings", "ovo", null, -1, Integer.MIN_VALUE));
    // Fragment route with extra 2, the same value as the /tab routes in the me and message groups.
    atlas.put("/ovo/tab", RouteMeta.build(RouteType.FRAGMENT, TabOvoFragment.class, "/ovo/tab", "ovo", null, -1, 2));
  }
}
