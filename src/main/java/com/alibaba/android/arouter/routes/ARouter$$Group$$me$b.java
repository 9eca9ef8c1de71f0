/*
 * Parameter map of five keys: from and page have code 8, and discountId, init_index and
 * discount_id have 3.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$b extends HashMap<String, Integer> {
  public ARouter$$Group$$me$b() {
    this.put("from", 8);
    this.put("page", 8);
    this.put("discountId", 3);
    this.put("init_index", 3);
    this.put("discount_id", 3);
  }
}
