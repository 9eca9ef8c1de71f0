/*
 * One entry, userId at code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$m extends HashMap<String, Integer> {
  public ARouter$$Group$$me$m() {
    this.put("userId", 8);
  }
}
