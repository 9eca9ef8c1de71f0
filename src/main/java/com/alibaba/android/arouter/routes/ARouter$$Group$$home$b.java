/*
 * Parameter map for /home/immersive_web, with the same back and url entries as
 * ARouter$$Group$$home$a.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$home$b extends HashMap<String, Integer> {
  public ARouter$$Group$$home$b() {
    this.put("back", 0);
    this.put("url", 8);
  }
}
