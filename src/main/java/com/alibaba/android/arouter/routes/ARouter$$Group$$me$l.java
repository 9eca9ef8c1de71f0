/*
 * Three keys: from with code 8, and type and discount_id with code 3.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$l extends HashMap<String, Integer> {
  public ARouter$$Group$$me$l() {
    this.put("from", 8);
    this.put("type", 3);
    this.put("discount_id", 3);
  }
}
