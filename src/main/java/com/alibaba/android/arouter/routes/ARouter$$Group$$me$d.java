/*
 * Parameter map holding only goods, with code 10.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$d extends HashMap<String, Integer> {
  public ARouter$$Group$$me$d() {
    this.put("goods", 10);
  }
}
