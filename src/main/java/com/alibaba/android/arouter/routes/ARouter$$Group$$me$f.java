/*
 * Parameter map with a single userId key at code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$f extends HashMap<String, Integer> {
  public ARouter$$Group$$me$f() {
    this.put("userId", 8);
  }
}
