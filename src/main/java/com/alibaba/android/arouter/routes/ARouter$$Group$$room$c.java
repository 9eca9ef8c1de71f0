/*
 * Parameter-type table whose only declared argument is room.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$c extends HashMap<String, Integer> {
  public ARouter$$Group$$room$c() {
    put("room", 10);
  }
}
