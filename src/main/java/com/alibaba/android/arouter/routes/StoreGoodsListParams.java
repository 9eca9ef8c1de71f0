/*
 * Types five route parameters: category_default_immersive as boolean, id as int, and page, type
 * and title as Strings.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class StoreGoodsListParams extends HashMap<String, Integer> {
  public StoreGoodsListParams() {
    put("category_default_immersive", 0);
    put("id", 3);
    put("page", 8);
    put("type", 8);
    put("title", 8);
  }
}
