/*
 * Parameter-type table for room_id and data, each with its own code.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$l extends HashMap<String, Integer> {
  public ARouter$$Group$$room$l() {
    put("room_id", 8);
    put("data", 10);
  }
}
