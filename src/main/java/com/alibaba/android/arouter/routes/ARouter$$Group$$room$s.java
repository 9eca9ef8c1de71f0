/*
 * Parameter-type table declaring only room, the same content as room$r.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$s extends HashMap<String, Integer> {
  public ARouter$$Group$$room$s() {
    put("room", 10);
  }
}
