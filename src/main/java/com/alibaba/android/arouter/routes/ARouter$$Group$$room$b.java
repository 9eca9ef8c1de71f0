/*
 * Parameter-type table for from and game_type, which share one type code.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$b extends HashMap<String, Integer> {
  public ARouter$$Group$$room$b() {
    put("from", 8);
    put("game_type", 8);
  }
}
