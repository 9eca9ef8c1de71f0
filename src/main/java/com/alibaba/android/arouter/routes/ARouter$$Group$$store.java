/*
 * Registers the "store" group's seven activity routes and one provider. Parameter types come from
 * the named HashMap subclasses in this package instead of inline anonymous maps. A new instance is
 * built per route, so each route owns its own map. The two activities that pass null,
 * beauty_id_template and store_main, get no typed conversion of URI parameters.
 */
package com.alibaba.android.arouter.routes;

import club.dratenia.mgvoice.store.solrator.StoreGoodsListBeautyIdActivity;
import club.dratenia.mgvoice.store.solrator.StoreTemplateDetailBeautyIdActivity;
import club.dratenia.mgvoice.store.solrator.StoreTemplateListBeautyIdActivity;
import club.dratenia.mgvoice.store.custom.StoreGoodsCustomActivity;
import club.dratenia.mgvoice.store.internal.StoreProvider;
import club.dratenia.mgvoice.store.list.StoreGoodsListActivity;
import club.dratenia.mgvoice.store.main.StoreAllCategoryActivity;
import club.dratenia.mgvoice.store.my.StoreMyGoodsActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // StoreTitleParams declares only title, as a String.
    atlas.put("/store/beauty_id_list", RouteMeta.build(RouteType.ACTIVITY, StoreGoodsListBeautyIdActivity.class, "/store/beauty_id_list", "store", new StoreTitleParams(), -1, -2147483648));
    atlas.put("/store/beauty_id_template", RouteMeta.build(RouteType.ACTIVITY, StoreTemplateListBeautyIdActivity.class, "/store/beauty_id_template", "store", null, -1, -2147483648));
    // BeautyTemplateDetailParams converts category_beauty_template_id as an int and title as a
    // String.
    atlas.put("/store/beauty_id_template_detail", RouteMeta.build(RouteType.ACTIVITY, StoreTemplateDetailBeautyIdActivity.class, "/store/beauty_id_template_detail", "store", new BeautyTemplateDetailParams(), -1, -2147483648));
    atlas.put("/store/store_custom", RouteMeta.build(RouteType.ACTIVITY, StoreGoodsCustomActivity.class, "/store/store_custom", "store", new StoreCustomParams(), -1, -2147483648));
    // StoreGoodsListParams types five keys, mixing a boolean, an int id and three Strings.
    atlas.put("/store/store_goods_list", RouteMeta.build(RouteType.ACTIVITY, StoreGoodsListActivity.class, "/store/store_goods_list", "store", new StoreGoodsListParams(), -1, -2147483648));
    atlas.put("/store/store_main", RouteMeta.build(RouteType.ACTIVITY, StoreAllCategoryActivity.class, "/store/store_main", "store", null, -1, -2147483648));
    atlas.put("/store/store_my_goods", RouteMeta.build(RouteType.ACTIVITY, StoreMyGoodsActivity.class, "/store/store_my_goods", "store", new StoreMyGoodsParams(), -1, -2147483648));
    // The provider entry takes no parameters; ARouter creates it on the first lookup and reuses it
    // afterwards.
    atlas.put("/store/store_provider", RouteMeta.build(RouteType.PROVIDER, StoreProvider.class, "/store/store_provider", "store", null, -1, -2147483648));
  }
}
