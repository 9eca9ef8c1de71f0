/*
 * Parameter-type table whose only declared argument is room_id.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$d extends HashMap<String, Integer> {
  public ARouter$$Group$$room$d() {
    put("room_id", 8);
  }
}
