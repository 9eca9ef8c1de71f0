/*
 * Declares one route parameter, type, as a String (TypeKind ordinal 8).
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class StoreMyGoodsParams extends HashMap<String, Integer> {
  public StoreMyGoodsParams() {
    put("type", 8);
  }
}
