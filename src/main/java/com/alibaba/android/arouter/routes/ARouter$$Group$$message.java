/*
 * Registers the three routes of the "message" group in the atlas that loadInto fills: an IM data
 * provider, a chat activity and a tab fragment, each keyed by its own path.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.m_message.data.IMDataProviderImpl;
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity;
import club.dratenia.mgvoice.m_message.ui.message.TabMessageFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/provider/im", RouteMeta.build(RouteType.PROVIDER, IMDataProviderImpl.class, "/message/provider/im", "message", null, -1, Integer.MIN_VALUE));
    // This is the only message route with a parameter table, built by ARouter$$Group$$message$a,
    // and with extra 3 rather than the default Integer.MIN_VALUE.
    atlas.put("/message/single_chat", RouteMeta.build(RouteType.ACTIVITY, ChatDetailActivity.class, "/message/single_chat", "message", new ARouter$$Group$$message$a(), -1, 3));
    atlas.put("/message/tab", RouteMeta.build(RouteType.FRAGMENT, TabMessageFragment.class, "/message/tab", "message", null, -1, 2));
  }
}
