/*
 * Parameter map for /home/web, with the same keys and codes as the other two web-route maps.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$home$d extends HashMap<String, Integer> {
  public ARouter$$Group$$home$d() {
    this.put("back", 0);
    this.put("url", 8);
  }
}
