/*
 * Parameter map in which goods has code 10, from has 8, and init_index and discount_id have 3.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$c extends HashMap<String, Integer> {
  public ARouter$$Group$$me$c() {
    this.put("goods", 10);
    this.put("from", 8);
    this.put("init_index", 3);
    this.put("discount_id", 3);
  }
}
