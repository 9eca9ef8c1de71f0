/*
 * Types a route's parameters: id as int (3), and type and title as Strings (8).
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class StoreCustomParams extends HashMap<String, Integer> {
  public StoreCustomParams() {
    put("id", 3);
    put("type", 8);
    put("title", 8);
  }
}
