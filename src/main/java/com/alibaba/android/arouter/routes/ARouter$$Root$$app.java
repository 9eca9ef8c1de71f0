/*
 * Registers the app module's route groups with ARouter: loadInto fills the given map with one
 * entry per group, mapping the group name to the class that holds that group's path table. The
 * router reads this map at startup and creates a group class only when it is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each group name to its group table. A group's table is loaded only when a path of that
 * group is first navigated.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are group names; ARouter takes a path's group from its first segment, so a path such as
    // /home/x resolves through the "home" entry.
    routes.put("about", ARouter$$Group$$about.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("core", ARouter$$Group$$core.class);
    routes.put("discover", ARouter$$Group$$discover.class);
    routes.put("family", ARouter$$Group$$family.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("me", ARouter$$Group$$me.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("ovo", ARouter$$Group$$ovo.class);
    routes.put("path", ARouter$$Group$$path.class);
    routes.put("room", ARouter$$Group$$room.class);
    routes.put("sdk", ARouter$$Group$$sdk.class);
    routes.put("sign", ARouter$$Group$$sign.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("store", ARouter$$Group$$store.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("userhome", ARouter$$Group$$userhome.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
