/*
 * Registers the home group: the provider HomePageDialogProvider and four activity routes. Three of
 * those point at web activities and take back/url parameter maps that have identical content but
 * come from separate classes, so a change to one does not change the others. Every route uses
 * priority -1.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.dialog.HomePageDialogProvider;
import club.dratenia.mgvoice.web.GameWebActivity;
import club.dratenia.mgvoice.web.ImmersiveWebActivity;
import club.dratenia.mgvoice.web.SimpleWebActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/dialog_provider", RouteMeta.build(RouteType.PROVIDER, HomePageDialogProvider.class, "/home/dialog_provider", "home", null, -1, -2147483648));
    atlas.put("/home/h5web", RouteMeta.build(RouteType.ACTIVITY, GameWebActivity.class, "/home/h5web", "home", new ARouter$$Group$$home$a(), -1, -2147483648));
    atlas.put("/home/immersive_web", RouteMeta.build(RouteType.ACTIVITY, ImmersiveWebActivity.class, "/home/immersive_web", "home", new ARouter$$Group$$home$b(), -1, -2147483648));
    // MainActivity's route is the only one in this group whose extra is not Integer.MIN_VALUE; it
    // is 3.
    atlas.put("/home/tab", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/tab", "home", new ARouter$$Group$$home$c(), -1, 3));
    atlas.put("/home/web", RouteMeta.build(RouteType.ACTIVITY, SimpleWebActivity.class, "/home/web", "home", new ARouter$$Group$$home$d(), -1, -2147483648));
  }
}
