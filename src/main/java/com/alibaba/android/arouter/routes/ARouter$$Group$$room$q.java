/*
 * Parameter-type table declaring only room, the same content as room$p.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$q extends HashMap<String, Integer> {
  public ARouter$$Group$$room$q() {
    put("room", 10);
  }
}
