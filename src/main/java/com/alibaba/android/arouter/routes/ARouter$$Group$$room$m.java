/*
 * Parameter-type table for from and userId, which share one type code.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$m extends HashMap<String, Integer> {
  public ARouter$$Group$$room$m() {
    put("from", 8);
    put("userId", 8);
  }
}
