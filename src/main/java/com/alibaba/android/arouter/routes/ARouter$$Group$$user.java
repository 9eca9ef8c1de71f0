/*
 * Registers the single "user" group route, /user/fans_or_follow. FansOrFollowParams types its
 * goPage and userId as Strings, and its extras value is 1 rather than the Integer.MIN_VALUE
 * default.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.m_userhome.user.FollowOrFansActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/fans_or_follow", RouteMeta.build(RouteType.ACTIVITY, FollowOrFansActivity.class, "/user/fans_or_follow", "user", new FansOrFollowParams(), -1, 1));
  }
}
