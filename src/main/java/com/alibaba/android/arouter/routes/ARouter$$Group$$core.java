/*
 * Registers /core/hot_room_top_one as a FRAGMENT route to ClickLoadingFindRoomDialog, with no
 * parameter map, priority -1 and extra Integer.MIN_VALUE; the group string core matches the path's
 * first segment.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.core.arouter.interceptor.room.ClickLoadingFindRoomDialog;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/core/hot_room_top_one", RouteMeta.build(RouteType.FRAGMENT, ClickLoadingFindRoomDialog.class, "/core/hot_room_top_one", "core", null, -1, -2147483648));
  }
}
