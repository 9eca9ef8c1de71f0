/*
 * Registers one activity route, /sign/go_sign, in the "sign" group. Its parameter types come from
 * SignGoPageParams, so auto is converted as a boolean and from and url as Strings.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.core.web.WebViewDialogActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$sign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sign/go_sign", RouteMeta.build(RouteType.ACTIVITY, WebViewDialogActivity.class, "/sign/go_sign", "sign", new SignGoPageParams(), -1, -2147483648));
  }
}
