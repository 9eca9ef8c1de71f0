/*
 * Parameter-type table declaring only room, the same content as room$q.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$r extends HashMap<String, Integer> {
  public ARouter$$Group$$room$r() {
    put("room", 10);
  }
}
